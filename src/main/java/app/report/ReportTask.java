/*
 * Holds a kind, fixed by the constructor, which decides how the two untyped fields target and data
 * are read. Kind 0 holds a log directory and a LogSink, and dispatch starts a thread that runs
 * sendPendingLogs. Kind 2 holds a main-looper Handler and a callback, and dispatch reposts that
 * callback. Kind 1 holds an envelope and a body string for getText, parseJson and toString, and
 * kind 3 holds a fragment for getActivity and getText. binarize reads target as a BinarizerState
 * and caches the resulting BitMatrix in data, which toString uses for kind 5.
 */
package app.report;

import util.StringUtils;

import logging.LogSink;

import codec.barcode.ChecksumFailure;
import codec.barcode.GrayscaleImage;
import codec.bitmap.BinarizerState;
import codec.bitmap.BitMatrix;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import app.collect.Collector;

import com.fc.tjcpl.sdk.TJActivity;
import com.fc.tjcpl.sdk.fragment.TJFragment;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public final class ReportTask {
    public final int kind;
    /**
     * What target and data hold depends on kind. Every accessor casts them without checking kind,
     * so calling one meant for another kind fails with a ClassCastException.
     */
    public Object target;
    public Object data;

    /**
     * Kind 4 keeps the given object as target and records the constructing thread in data.
     */
    public ReportTask(Object data) {
        this.kind = 4;
        this.target = data;
        this.data = Thread.currentThread();
    }

    /**
     * Leaves data null, which binarize reads as "not yet computed" for a BinarizerState target.
     */
    public ReportTask(Object data, int kind) {
        this.kind = kind;
        this.target = data;
    }

    /**
     * The log directory becomes target and the sink that uploads the report becomes data.
     */
    public ReportTask(String filePath, LogSink sink) {
        this.kind = 0;
        this.target = null;
        this.data = null;
        this.target = new File(filePath);
        this.data = sink;
    }

    /**
     * Kind 0 starts a fresh thread on each call, so overlapping uploads are kept apart only by the
     * lock in sendPendingLogs. The other branch removes any queued run before posting again, so
     * calls less than 100 ms apart lead to a single run.
     */
    public final void dispatch() {
        switch (this.kind) {
            case 0:
                (new Thread(new ReportRunnable(this, 0))).start();
                break;
            default:
                ((Handler) this.target).removeCallbacks((Runnable) this.data);
                ((Handler) this.target).postDelayed((Runnable) this.data, 100L);
        }
    }

    public ReportTask(Collector.Task cb) {
        this.kind = 2;
        // Binding the Handler to the main looper makes the posted callback run on the main thread.
        this.target = new Handler(Looper.getMainLooper());
        this.data = cb;
    }

    // Uploads the newest finished log file and deletes the older ones.
    public static void sendPendingLogs(ReportTask self) throws JSONException, IOException {
        String content;
        // Locking on the task stops two threads started by dispatch from reading and deleting the
        // same files at the same time.
        synchronized(self) {
            // Returns without doing anything when the directory is unset, missing, not a
            // directory, or empty.
            if(self.target != null && ((File)self.target).exists() && ((File)self.target).isDirectory() && ((File)self.target).list().length != 0) {
                ArrayList fileNames = new ArrayList();
                String[] files = ((File)self.target).list();
                int count = files.length;

                for(int index = 0; index < count; ++index) {
                    String name = files[index];
                    fileNames.add(name);
                }

                // The names are sorted as strings, so day-named files end up oldest first and the
                // last entry is the newest.
                Collections.sort(fileNames);
                String logName = (String)fileNames.get(fileNames.size() - 1);
                int deleteCount = fileNames.size();
                Date now = Calendar.getInstance().getTime();
                // Today's file is never sent or deleted. If it is the newest, the one before it is
                // sent and deleteCount drops by one. If it is the only file, the method returns.
                if(logName.equals((new SimpleDateFormat("yyyyMMdd")).format(now) + ".log")) {
                    if(fileNames.size() < 2) {
                        return;
                    }

                    logName = (String)fileNames.get(fileNames.size() - 2);
                    --deleteCount;
                }

                // Reads the chosen file by directory path and name, and sends its whole text under
                // the "error" key.
                content = StringUtils.readFile(((File)self.target).getAbsolutePath(), logName);
                JSONObject report = new JSONObject();
                String payload = "";

                try {
                    report.put("type", "id");
                    report.put("error", content);
                    // If building the JSON throws, payload stays empty and is still passed to
                    // upload.
                    payload = report.toString();
                } catch (Exception ignored) {
                }

                // A failed upload lowers deleteCount again, so the file just sent is kept for the
                // next attempt. For example, with files A, B and today's T, B is sent. A success
                // deletes A and B, while a failure deletes only A.
                if(!((LogSink) self.data).upload(payload)) {
                    --deleteCount;
                }

                // Deletes from the oldest upward. Because the sent file and today's file sit at
                // the end of the sorted list, the count alone decides whether they survive.
                for(int index = 0; index < deleteCount; ++index) {
                    String fileName = (String)fileNames.get(index);
                    (new File((File)self.target, fileName)).delete();
                }

                return;
            }

            return;
        }
    }

    /**
     * Kind 1 keeps the envelope in target and the body in data, and these are read by getText,
     * parseJson and toString.
     */
    public ReportTask(String envelope, String body) {
        this.kind = 1;
        this.target = envelope;
        this.data = body;
    }

    public final BitMatrix binarize() throws ChecksumFailure {
        // A non-null data means the matrix was already computed. The result is also stored in
        // state.cachedMatrix, so other tasks sharing the same state reuse it.
        if(this.data == null) {
            BinarizerState state = (BinarizerState)this.target;
            BitMatrix cached = state.cachedMatrix;
            if(cached == null) {
                GrayscaleImage image = (GrayscaleImage)state.source;
                int width = image.width;
                int height = image.height;
                BitMatrix bitMatrix;
                // An image under 40 pixels on either side gets one global threshold. Larger images
                // get local thresholds from 8x8 blocks.
                if(width < 40 || height < 40) {
                    // Small image: one threshold taken from a luminance histogram of a few rows
                    bitMatrix = new BitMatrix(width, height);
                    // The row buffer is reused and only replaced when it is narrower than the
                    // image.
                    if(state.luminances.length < width) {
                        state.luminances = new byte[width];
                    }

                    int[] buckets = state.buckets;
                    for(int x = 0; x < 32; ++x) {
                        buckets[x] = 0;
                    }

                    // Samples the rows at 1/5, 2/5, 3/5 and 4/5 of the height, each limited to its
                    // middle three-fifths. For width 30 that is columns 6 to 23.
                    for(int y = 1; y < 5; ++y) {
                        byte[] row = image.getRow(height * y / 5, state.luminances);
                        int right = width * 4 / 5;
                        for(int x = width / 5; x < right; ++x) {
                            // Shifting right by 3 gives 32 buckets of 8 levels each, so luminance
                            // 200 lands in bucket 25.
                            ++buckets[(row[x] & 255) >> 3];
                        }
                    }

                    int numBuckets = buckets.length;
                    int firstPeakSize = 0;
                    int maxBucketCount = 0;
                    int firstPeak = 0;
                    for(int x = 0; x < numBuckets; ++x) {
                        int bucket = buckets[x];
                        // The strict comparison keeps the first of equally tall buckets as the
                        // first peak.
                        if(bucket > firstPeakSize) {
                            firstPeak = x;
                            firstPeakSize = bucket;
                        }

                        if(bucket > maxBucketCount) {
                            maxBucketCount = bucket;
                        }
                    }

                    int secondPeak = 0;
                    int secondPeakScore = 0;
                    for(int x = 0; x < numBuckets; ++x) {
                        int distance = x - firstPeak;
                        // Weighting each count by the squared distance from the first peak favours
                        // a far-away second peak. A bucket of 10 at distance 4 scores 160 and
                        // beats a bucket of 30 at distance 2, which scores 120.
                        int score = buckets[x] * distance * distance;
                        if(score > secondPeakScore) {
                            secondPeak = x;
                            secondPeakScore = score;
                        }
                    }

                    // After the swap, firstPeak is the higher-luminance peak and secondPeak the
                    // lower one.
                    if(firstPeak <= secondPeak) {
                        int swap = firstPeak;
                        firstPeak = secondPeak;
                        secondPeak = swap;
                    }

                    // Peaks at most 2 buckets apart (32/16) mean too little contrast to split, so
                    // decoding stops with ChecksumFailure.
                    if(firstPeak - secondPeak <= numBuckets / 16) {
                        throw ChecksumFailure.INSTANCE;
                    }

                    int x = firstPeak - 1;
                    int bestValleyScore = -1;
                    int bestValley = x;
                    for(; x > secondPeak; --x) {
                        int fromSecond = x - secondPeak;
                        // Searches strictly between the peaks. A bucket scores higher when its
                        // count is low, when it is far from the bright peak, and when it is far
                        // from the dark peak, with the dark-peak distance squared.
                        int score = (maxBucketCount - buckets[x]) * ((firstPeak - x) * (fromSecond * fromSecond));
                        if(score > bestValleyScore) {
                            bestValley = x;
                            bestValleyScore = score;
                        }
                    }

                    // Turns the bucket index back into luminance, so bucket 12 gives 96, and
                    // pixels strictly below it are set.
                    int blackPoint = bestValley << 3;
                    byte[] matrix = image.getMatrix();
                    for(int y = 0; y < height; ++y) {
                        int offset = y * width;
                        for(int column = 0; column < width; ++column) {
                            if((matrix[offset + column] & 255) < blackPoint) {
                                bitMatrix.set(column, y);
                            }
                        }
                    }
                } else {
                    // Large image: local thresholds per 8x8 block, averaged over 5x5 neighbouring blocks
                    byte[] matrix = image.getMatrix();
                    // Rounds the block count up. Width 100 gives 12 full blocks plus a partial
                    // one, so 13.
                    int subWidth = width >> 3;
                    if((width & 7) != 0) {
                        ++subWidth;
                    }

                    int subHeight = height >> 3;
                    if((height & 7) != 0) {
                        ++subHeight;
                    }

                    // The last block is moved back to width−8 or height−8, so it overlaps its
                    // neighbour instead of reading past the image. This is valid because both
                    // sides are at least 40.
                    int maxYOffset = height - 8;
                    int maxXOffset = width - 8;
                    int[][] blackPoints = new int[subHeight][subWidth];
                    for(int y = 0; y < subHeight; ++y) {
                        int yOffset = y << 3;
                        if(yOffset > maxYOffset) {
                            yOffset = maxYOffset;
                        }

                        for(int x = 0; x < subWidth; ++x) {
                            int xOffset = x << 3;
                            if(xOffset > maxXOffset) {
                                xOffset = maxXOffset;
                            }

                            int offset = yOffset * width + xOffset;
                            int row = 0;
                            int max = 0;
                            int min = 255;
                            int sum = 0;
                            while(row < 8) {
                                for(int column = 0; column < 8; ++column) {
                                    int pixel = matrix[offset + column] & 255;
                                    sum += pixel;
                                    if(pixel < min) {
                                        min = pixel;
                                    }

                                    if(pixel > max) {
                                        max = pixel;
                                    }
                                }

                                // Once a row shows a spread above 24, the remaining rows are only
                                // summed. The inner loop leaves row at 8, and the outer increment
                                // then ends the block.
                                if(max - min > 24) {
                                    while(true) {
                                        ++row;
                                        offset += width;
                                        if(row >= 8) {
                                            break;
                                        }

                                        for(int column = 0; column < 8; ++column) {
                                            sum += matrix[offset + column] & 255;
                                        }
                                    }
                                }

                                ++row;
                                offset += width;
                            }

                            // Shifting right by 6 divides the 64-pixel sum to give the mean.
                            int average = sum >> 6;
                            int blockPoint;
                            // A flat block defaults to half its minimum. When it has left and
                            // upper neighbours, it takes (2·left + above + above-left)/4 instead,
                            // unless its minimum reaches that value. For neighbours 100, 80 and 60
                            // that average is 85: a minimum of 90 falls back to 45, while a
                            // minimum of 70 keeps 85.
                            if(max - min <= 24) {
                                average = min / 2;
                                if(y > 0 && x > 0) {
                                    int[] above = blackPoints[y - 1];
                                    blockPoint = (blackPoints[y][x - 1] * 2 + above[x] + above[x - 1]) / 4;
                                    if(min >= blockPoint) {
                                        blockPoint = average;
                                    }
                                } else {
                                    blockPoint = average;
                                }
                            } else {
                                blockPoint = average;
                            }

                            blackPoints[y][x] = blockPoint;
                        }
                    }

                    bitMatrix = new BitMatrix(width, height);
                    for(int y = 0; y < subHeight; ++y) {
                        int yOffset = y << 3;
                        if(yOffset > maxYOffset) {
                            yOffset = maxYOffset;
                        }

                        // Keeps the 5x5 window centre within [2, subHeight−3], so edge blocks
                        // reuse the nearest full window. With 13 block rows, row 0 uses centre 2
                        // and row 12 uses centre 10, covering rows 8 to 12.
                        int maxTop = subHeight - 3;
                        int top;
                        if(y < 2) {
                            top = 2;
                        } else {
                            top = Math.min(y, maxTop);
                        }

                        for(int x = 0; x < subWidth; ++x) {
                            int xOffset = x << 3;
                            if(xOffset > maxXOffset) {
                                xOffset = maxXOffset;
                            }

                            int maxLeft = subWidth - 3;
                            int left;
                            if(x < 2) {
                                left = 2;
                            } else {
                                left = Math.min(x, maxLeft);
                            }

                            int sum = 0;
                            for(int a = -2; a <= 2; ++a) {
                                int[] column = blackPoints[top + a];
                                sum = column[left - 2] + column[left - 1] + column[left] + column[left + 1] + column[left + 2] + sum;
                            }

                            // The block uses the mean of the 25 neighbouring thresholds. Pixels at
                            // or below it are set, whereas the small-image path uses strictly
                            // below.
                            int average = sum / 25;
                            int offset = yOffset * width + xOffset;
                            int row = 0;
                            while(row < 8) {
                                for(int column = 0; column < 8; ++column) {
                                    if((matrix[offset + column] & 255) <= average) {
                                        bitMatrix.set(xOffset + column, yOffset + row);
                                    }
                                }

                                ++row;
                                offset += width;
                            }
                        }
                    }
                }

                state.cachedMatrix = bitMatrix;
                cached = state.cachedMatrix;
            }

            this.data = cached;
        }

        return (BitMatrix)this.data;
    }

    /**
     * Prefers target as an activity and otherwise falls back to the fragment's activity. It
     * returns null when both are null.
     */
    public final Activity getActivity() {
        Activity activity = (TJActivity)this.target;
        if(activity != null) {
            return activity;
        } else {
            Fragment fragment = (TJFragment)this.data;
            if(fragment != null) {
                activity = fragment.getActivity();
            }

            return activity;
        }
    }

    /**
     * Kind 1 returns the envelope. Other kinds read the text field from the activity target or
     * else from the fragment, and give an empty string when neither is set.
     */
    public final String getText() {
        switch(this.kind) {
            case 1:
                return (String)this.target;
            default:
                TJActivity activity = (TJActivity)this.target;
                String text = "";
                if(activity != null) {
                    text = activity.text;
                } else {
                    TJFragment fragment = (TJFragment)this.data;
                    if(fragment != null) {
                        text = fragment.text;
                    }
                }

                return text;
        }
    }

    public final JSONObject parseJson() {
        JSONObject json = null;
        // Returns null for a null or empty body, and also after logging a body that is not valid
        // JSON.
        if(TextUtils.isEmpty((String)this.data)) {
            return null;
        } else {
            try {
                json = new JSONObject((String)this.data);
            } catch (Exception e) {
                LogSink.logError(e);
            }

            return json;
        }
    }

    /**
     * Kind 3 leaves target null, so getActivity and getText always go through the fragment.
     */
    public ReportTask(TJFragment fragment) {
        this.kind = 3;
        this.data = fragment;
    }

    @Override
    public final String toString() {
        switch(this.kind) {
            case 1:
                StringBuilder builder = new StringBuilder("<Letter envelop=");
                builder.append((String)this.target);
                builder.append(" body=");
                builder.append((String)this.data);
                builder.append(">");
                return builder.toString();
            case 5:
                String empty = "";

                String result;
                try {
                    // Kind 5 may compute and cache the matrix here. If binarization fails, it
                    // returns an empty string.
                    result = binarize().toString();
                } catch (ChecksumFailure e) {
                    result = empty;
                }

                return result;
            default:
                return super.toString();
        }
    }
}
