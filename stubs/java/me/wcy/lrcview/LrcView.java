// Stand-in for the LrcView library (me.wcy.lrcview), written for this project: loads LRC lyrics
// from a URL in a given charset, follows the play time line by line, and lets the user drag the
// lyrics to a line whose time goes to the play listener.
package me.wcy.lrcview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LrcView extends View {

    /** Gets the time (ms) of the line the user dragged to; returns whether it was taken. */
    public interface OnPlayClickListener {
        boolean onPlayClick(long time);
    }

    private static final Pattern TIME_TAG = Pattern.compile("\\[(\\d{1,3}):(\\d{1,2})(?:[.:](\\d{1,3}))?]");

    private static class Line {
        final long time;
        final String text;

        Line(long time, String text) {
            this.time = time;
            this.text = text;
        }
    }

    private List<Line> lines = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final float lineHeight;
    private final int touchSlop;
    private String loadingUrl;
    private long time;
    private int currentLine;
    /** Index of the line drawn in the middle; follows the finger while dragging. */
    private float offset;
    private boolean draggable;
    private OnPlayClickListener playListener;
    private boolean dragging;
    private float downY;
    private float downOffset;

    public LrcView(Context context) {
        this(context, null);
    }

    public LrcView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LrcView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The attrs argument goes only to View; this stub reads no lrc attributes, so text size is
        // fixed at 15sp and the colours at white and gray, whereas the LrcView library takes its
        // text sizes and colours from the view's XML attributes.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
        lineHeight = paint.getTextSize() * 2.2f;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Reads the LRC text at url in the given charset on a background thread; a null url clears the lyrics. */
    public void loadLrcByUrl(final String url, final String charset) {
        loadingUrl = url;
        if (url == null) {
            setLines(new ArrayList<>());
            return;
        }
        new Thread(() -> {
            List<Line> parsed;
            try {
                parsed = parse(read(url, charset));
            } catch (Exception e) {
                parsed = new ArrayList<>();
            }
            final List<Line> result = parsed;
            mainHandler.post(() -> {
                if (url.equals(loadingUrl)) {
                    setLines(result);
                }
            });
        }, "LrcView-load").start();
    }

    private static String read(String url, String charset) throws Exception {
        URLConnection connection = new URL(url).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString(charset);
        }
    }

    /** One line per time tag; a line may carry several tags before its text. Sorted by time. */
    private static List<Line> parse(String lrc) {
        List<Line> result = new ArrayList<>();
        for (String raw : lrc.replace("\uFEFF", "").split("\\r?\\n|\\r")) {
            Matcher m = TIME_TAG.matcher(raw);
            List<Long> times = new ArrayList<>();
            int textStart = 0;
            while (m.find() && m.start() == textStart) {
                long ms = 0;
                String fraction = m.group(3);
                if (fraction != null) {
                    ms = Long.parseLong(fraction);
                    if (fraction.length() == 1) ms *= 100;
                    else if (fraction.length() == 2) ms *= 10;
                }
                times.add(Long.parseLong(m.group(1)) * 60000 + Long.parseLong(m.group(2)) * 1000 + ms);
                textStart = m.end();
            }
            String text = raw.substring(textStart).trim();
            if (text.isEmpty()) {
                continue;
            }
            for (long t : times) {
                result.add(new Line(t, text));
            }
        }
        Collections.sort(result, (a, b) -> Long.compare(a.time, b.time));
        return result;
    }

    private void setLines(List<Line> newLines) {
        lines = newLines;
        currentLine = lineAt(time);
        offset = currentLine;
        invalidate();
    }

    /** Index of the last line that starts at or before t (0 when none does). */
    private int lineAt(long t) {
        int index = 0;
        for (int i = 0; i < lines.size(); i++) {
            if (lines.get(i).time <= t) index = i;
            else break;
        }
        return index;
    }

    /** Moves to the line being sung at time (ms). */
    public void updateTime(long time) {
        this.time = time;
        int line = lineAt(time);
        if (line != currentLine || (!dragging && offset != currentLine)) {
            // This stub moves straight to the new line on the next draw; the LrcView library
            // scrolls to it with an animation.
            currentLine = line;
            if (!dragging) {
                offset = currentLine;
            }
            invalidate();
        }
    }

    public void setDraggable(boolean draggable, OnPlayClickListener onPlayClickListener) {
        this.draggable = draggable;
        this.playListener = onPlayClickListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no lyrics this stub draws nothing, while the LrcView library draws its label text
        // (the one set by setLabel) in the middle of the view.
        if (lines.isEmpty()) {
            return;
        }
        float centerY = getHeight() / 2f;
        float x = getWidth() / 2f;
        float available = getWidth() - getPaddingLeft() - getPaddingRight();
        int highlighted = dragging ? Math.round(offset) : currentLine;
        Paint.FontMetrics fm = paint.getFontMetrics();
        float baselineShift = -(fm.ascent + fm.descent) / 2;
        for (int i = 0; i < lines.size(); i++) {
            float y = centerY + (i - offset) * lineHeight;
            if (y < -lineHeight || y > getHeight() + lineHeight) {
                continue;
            }
            paint.setColor(i == highlighted ? Color.WHITE : Color.GRAY);
            // A line wider than the view is cut to one line with an ellipsis here; the LrcView
            // library wraps long lines over several rows instead.
            CharSequence text = TextUtils.ellipsize(lines.get(i).text, paint, available, TextUtils.TruncateAt.END);
            canvas.drawText(text, 0, text.length(), x, y + baselineShift, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!draggable || lines.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downOffset = offset;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - downY;
                if (!dragging && Math.abs(dy) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    offset = Math.max(0, Math.min(lines.size() - 1, downOffset - dy / lineHeight));
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    getParent().requestDisallowInterceptTouchEvent(false);
                    // This stub seeks when the finger lifts after a drag, passing the time of the
                    // line nearest the middle; the LrcView library instead shows a time line with
                    // a play button while dragging and calls onPlayClick only when that button is
                    // tapped.
                    int line = Math.round(offset);
                    if (event.getActionMasked() == MotionEvent.ACTION_UP && playListener != null
                            && playListener.onPlayClick(lines.get(line).time)) {
                        currentLine = line;
                    }
                    offset = currentLine;
                    invalidate();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
