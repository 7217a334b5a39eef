// Stand-in for ML Kit's TextRecognition (com.google.mlkit:text-recognition-chinese, not served here): only getClient,
// which app.ocr.OcrEngine calls.
package com.google.mlkit.vision.text;

import com.google.mlkit.vision.text.chinese.ChineseTextRecognizerOptions;

public class TextRecognition {
    private TextRecognition() {
    }

    /** The Chinese recognizer (it reads Chinese and Latin script, as ML Kit's does). */
    public static TextRecognizer getClient(ChineseTextRecognizerOptions options) {
        // Ignores options, unlike ML Kit.
        return new TextRecognizer();
    }
}
