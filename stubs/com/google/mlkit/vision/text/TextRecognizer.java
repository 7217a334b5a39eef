// Stand-in for ML Kit's on-device text recognizer (com.google.mlkit:text-recognition-chinese, not served here): only
// process, which app.ocr.OcrEngine calls. It hands the image to Debian's tesseract-ocr (Chinese and English data).
package com.google.mlkit.vision.text;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.mlkit.vision.common.InputImage;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads the text in an image on a worker thread: {@code tesseract stdin stdout -l chi_sim+eng}, the image's bytes on
 * its input; the task gets what it prints, trimmed, or fails when tesseract cannot run or exits with an error.
 */
public class TextRecognizer {
    TextRecognizer() {
    }

    public Task<Text> process(InputImage image) {
        TaskCompletionSource<Text> result = new TaskCompletionSource<>();
        // Starts a new thread per call, unlike ML Kit, which runs recognition on its own executor.
        new Thread(() -> {
            try {
                ProcessBuilder builder = new ProcessBuilder("tesseract", "stdin", "stdout", "-l", "chi_sim+eng")
                        .redirectError(ProcessBuilder.Redirect.DISCARD);
                builder.environment().put("OMP_THREAD_LIMIT", "1");
                Process process = builder.start();
                try (OutputStream in = process.getOutputStream()) {
                    in.write(image.bytes);
                }
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                try (InputStream printed = process.getInputStream()) {
                    printed.transferTo(out);
                }
                int code = process.waitFor();
                if (code != 0) {
                    throw new IOException("tesseract exited with " + code);
                }
                result.setResult(new Text(out.toString(StandardCharsets.UTF_8).trim()));
            } catch (Exception e) {
                result.setException(e);
            }
        }, "text-recognizer").start();
        return result.getTask();
    }
}
