/*
 * Holds two untyped slots whose contents depend on a mode number. Mode 1 uses two entry queues,
 * mode 2 uses a log directory path and a single-thread executor, mode 3 holds a text, and any
 * other mode uses a compact and a pretty-printing Gson. Each method casts the slots to the type
 * its mode needs. getInstance shares one mode-0 instance.
 */
package app.device;

import app.collect.LogEntry;
import app.collect.LogSource;
import app.collect.LogWriter;
import app.core.AppContext;

import codec.barcode.ResultMetadataType;
import codec.barcode.Point;

import com.google.gson.GsonBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.concurrent.Executors;

public final class LogBuffer {
    public static volatile LogBuffer instance;
    public int mode;
    public Object buffer1;
    public Object buffer;

    public LogBuffer(int mode) {
        this.mode = mode;
        // A failure to reach the external files directory in mode 2 is printed, and buffer is left
        // null while the executor is still created.
        if (mode == 1) {
            this.buffer = new LinkedList();
            this.buffer1 = new LinkedList();
        } else if (mode != 2) {
            this.buffer = new GsonBuilder().serializeNulls().create();
            this.buffer1 = new GsonBuilder().serializeNulls().setPrettyPrinting().create();
        } else {
            try {
                this.buffer = AppContext.getAppContext().getExternalFilesDir("").getAbsolutePath() + File.separator + "log";
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            this.buffer1 = Executors.newSingleThreadExecutor();
        }
    }

    public LogBuffer(String text) {
        this.mode = 3;
        this.buffer = text;
        this.buffer1 = null;
    }

    /**
     * Only text is kept; bytes, points and time are not stored.
     */
    public LogBuffer(String text, byte[] bytes, Point[] points, long time) {
        this(text);
    }

    public static synchronized LogBuffer getInstance() {
        LogBuffer logBuffer;
        synchronized (LogBuffer.class) {
            if (instance == null) {
                instance = new LogBuffer(0);
            }
            logBuffer = instance;
        }
        return logBuffer;
    }

    /**
     * Callable only while buffer1 is null or already an EnumMap, as after the String constructors.
     * In other modes the cast fails. The map is created on the first put.
     */
    public final void put2(ResultMetadataType metadataKey, Object obj) {
        if (((EnumMap) this.buffer1) == null) {
            this.buffer1 = new EnumMap(ResultMetadataType.class);
        }
        ((EnumMap) this.buffer1).put(metadataKey, obj);
    }

    /**
     * Needs mode 1, where buffer is a LinkedList. The lock on that list keeps other code that also
     * locks it from adding entries while it is drained.
     */
    public final void flush(ArrayList arrayList, LogSource logSource, LogWriter logWriter) {
        synchronized (((LinkedList) this.buffer)) {
            ((LinkedList) this.buffer).size();
            Iterator it = ((LinkedList) this.buffer).iterator();
            while (it.hasNext()) {
                LogEntry logEntry = (LogEntry) it.next();
                // Each entry is written before it is appended, so the list that logWriter receives
                // holds only the entries already written in this call and before it.
                logWriter.write(logSource, logEntry, arrayList);
                arrayList.add(logEntry);
            }
            ((LinkedList) this.buffer).clear();
        }
    }

    @Override
    public final String toString() {
        // Only mode 3 gives its own text; every other mode falls back to Object's default form.
        switch (this.mode) {
            case 0:
                return super.toString();
            case 1:
                return super.toString();
            case 2:
                return super.toString();
            case 3:
                return (String) this.buffer;
            default:
                return super.toString();
        }
    }
}
