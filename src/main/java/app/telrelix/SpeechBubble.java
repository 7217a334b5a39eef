package app.telrelix;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SpeechBubble {

    public final Paint fillPaint;

    public final Paint strokePaint;

    public final TextPaint textPaint;

    public final Path path = new Path();

    public final RectF bounds = new RectF();

    public String text;

    public StaticLayout layout;

    public int anchorLine;

    public float width;

    public ArrayList lineRanges;

    public int segmentSize = 2;

    public String fullText;

    public float scale = 1.0f;

    public int maxLines = 3;

    public float spacing = 1.0f;

    public boolean measuring;

    public SpeechBubble(Paint fillPaint, Paint strokePaint, TextPaint textPaint) {
        this.fillPaint = fillPaint;
        this.strokePaint = strokePaint;
        this.textPaint = textPaint;
    }

    public final boolean hasLayout() {
        if (text == null || layout == null) return false;
        return true;
    }

    public final void relayout(float w, float m) {
        boolean lineSpacingChanged = w != width || m != spacing;
        width = w;
        spacing = m;
        String t = text;
        if (t != null) {
            int maxInnerW = Math.max(1,
                    Math.round(w) - Math.round((float) 28 * m * scale));
            StaticLayout layout = StaticLayout.Builder.obtain(t, 0,
                            t.length(), textPaint, maxInnerW)
                    .setAlignment(Layout.Alignment.ALIGN_CENTER)
                    .setIncludePad(false)
                    .setLineSpacing(m * 2.0f * scale, 1.0f)
                    .setMaxLines(maxLines)
                    .setEllipsize(TextUtils.TruncateAt.END)
                    .build();
            SpeechBubble.this.layout = layout;
            if (!measuring && lineSpacingChanged) {
                lineRanges = null;
            }
        }
    }

    public final void resize(float w, float m) {
        if (text == null) return;
        if (w != width) lineRanges = null;
        relayout(w, m);
    }

    public final float measureHeight(float m) {
        StaticLayout l = layout;
        if (l == null) {
            return 0.0f;
        }
        int lines = l.getLineCount();
        if (lines <= 0) return 0.0f;
        if (lines >= 2) {
            return (float) l.getHeight();
        }
        int doubled = l.getHeight() * 2;
        return Math.round(m * 2.0f * scale) + doubled;
    }

    public final String segmentText(int index) {
        List ranges = segments(segmentSize);
        String full = fullText;
        if (full != null && index >= 0) {
            if (index < ranges.size()) {
                int[] range = (int[]) ranges.get(index);
                int start = 0;
                int rawStart = range[0];
                int length = full.length();
                if (rawStart >= 0) {
                    if (rawStart > length) {
                        start = length;
                    } else {
                        start = rawStart;
                    }
                }
                int end = range[1];
                int length1 = full.length();
                if (end < start) {
                    end = start;
                } else if (end > length1) {
                    end = length1;
                }
                return full.substring(start, end);
            }
        }
        return null;
    }

    // Splits fullText into [start, end) ranges of up to `size` sentences that fit in three lines
    public final List segments(int size) {
        ArrayList cached = lineRanges;
        if (cached != null && segmentSize == size) {
            return cached;
        }
        segmentSize = size;
        ArrayList ranges = new ArrayList<>();
        lineRanges = ranges;
        String full = fullText;
        if (full != null && full.length() != 0) {
            float w = width;
            if (!(w <= 0.0f)) {
                String savedText = text;
                int savedMaxLines = maxLines;
                StaticLayout l;
                try {
                    measuring = true;
                    text = full;
                    maxLines = 10000;
                    relayout(w, spacing);
                    l = layout;
                } finally {
                    measuring = false;
                    text = savedText;
                    maxLines = savedMaxLines;
                }
                if (l != null && l.getLineCount() > 0) {
                    int lineCount = l.getLineCount();
                    int length = full.length();
                    int marks = Math.max(1, size);
                    int maxSegLines = Math.max(1, 3);
                    int end;
                    for (int start = 0; start < length; start = end) {
                        int firstLine = l.getLineForOffset(Math.min(start, length - 1));
                        end = findBreak(start, marks, length);
                        if (end > start && l.getLineForOffset(Math.max(0, end - 1)) - firstLine + 1 > maxSegLines) {
                            end = findBreak(start, 1, length);
                            if (end <= start || l.getLineForOffset(Math.max(0, end - 1)) - firstLine + 1 > maxSegLines) {
                                end = -1;
                            }
                        }
                        if (end <= start) {
                            int lineEnd = l.getLineEnd(Math.min(firstLine + maxSegLines, lineCount) - 1);
                            end = start + 1;
                            if (lineEnd >= end) {
                                if (lineEnd > length) {
                                    end = length;
                                } else {
                                    end = lineEnd;
                                }
                            }
                        }
                        int next = start + 1;
                        if (end < next) {
                            end = next;
                        } else if (end > length) {
                            end = length;
                        }
                        ranges.add(new int[]{start, end});
                    }
                }
                measuring = true;
                try {
                    relayout(width, spacing);
                } finally {
                    measuring = false;
                }
                return ranges;
            }
        }
        return ranges;
    }

    public final int findBreak(int from, int n, int to) {
        int lastStrong = -1;
        int marks = 0;
        for (int i = from; i < to; i++) {
            boolean boundary = false;
            boolean boundary0 = false;
            char c;
            char p;
            char nx;
            if (fullText != null
                    && i >= 0 && i < fullText.length()) {
                c = fullText.charAt(i);
                p = i > 0 ? fullText.charAt(i - 1) : '\u0000';
                nx = i + 1 < fullText.length() ? fullText.charAt(i + 1) : ' ';
                boolean strong = c == '\u3002' || c == '\uff01' || c == '\uff1f'
                        || c == '\uff1b' || c == '\u2026'
                        || c == '.' || c == '!' || c == '?';
                if (strong && (c != '\u2026' || nx != '\u2026')) {
                    // A full-width terminator always ends a sentence; others only when followed by space, a quote or the end of text
                    boolean blocked;
                    if (c == '.') {
                        blocked = (Intrinsics.compare(p, 48) >= 0 && Intrinsics.compare(p, 57) <= 0) ||
                                (nx != ' ' && nx != '\n' && nx != '"' && nx != '\'' && nx != ')');
                    } else if (c == '\u3002' || c == '\uff01' || c == '\uff1f' || c == '\uff1b') {
                        blocked = false;
                    } else {
                        blocked = nx != ' ' && nx != '\n' && nx != '"' && nx != '\'';
                    }
                    boundary0 = !blocked;
                }
                boundary = boundary0;
            }
            if (boundary) {
                marks++;
                lastStrong = i + 1;
            } else if (lastStrong == i) {
                boolean closer;
                char ch2 = fullText.charAt(i);
                closer = isCloser(ch2);
                if (closer) {
                    lastStrong = i + 1;
                }
            }
            // A closing quote or bracket right after the terminator stays with its sentence
            if (marks >= n && !(lastStrong == i + 1 && i + 1 < to && isCloser(fullText.charAt(i + 1)))) return lastStrong;
        }
        return -1;
    }

    private static boolean isCloser(char ch2) {
        return ch2 == '\u201d' || ch2 == '\u300f' || ch2 == '\u300d' ||
                ch2 == '\u300b' || ch2 == '\uff09' || ch2 == '\uff3d' ||
                ch2 == '\uff5d';
    }
}
