// Stand-in for ML Kit's Text (com.google.mlkit:text-recognition, not served here): only getText, which
// app.ocr.OcrEngine calls.
package com.google.mlkit.vision.text;

/** What a recognizer read in an image. */
public class Text {
    private final String text;

    Text(String text) {
        this.text = text;
    }

    public String getText() {
        return this.text;
    }
}
