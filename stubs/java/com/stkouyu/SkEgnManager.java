/*
 * Stand-in for the speech evaluation SDK's engine (com.stkouyu), a cloud service that is not rebuilt.
 * It records for real and scores what it recorded with a plain rule, no speech recognition:
 *
 * - startRecord opens the microphone (AudioRecord, 16 kHz mono 16-bit) and writes the sound to
 *   <external storage>/Android/data/<package>/files/record/<tokenId>.wav, the file the read-after screen
 *   replays. stopRecord closes it and hands the listener the result JSON
 *   {"tokenId":..., "refText":..., "result":{"overall":N, "integrity":I, "volume":dB, "duration":ms, "voiced":ms}}.
 * - The score: the sound is cut into 20 ms frames; a frame counts as voiced when its level is at least
 *   -40 dBFS. The reference text sets the expected speaking time: 0.35 s a word (a character where the
 *   text has no spaces), at least 0.5 s. integrity = voiced time / expected time, at most 1; voiced time
 *   beyond twice the expected time scales the score down by 2 * expected / voiced; the mean level of the
 *   voiced frames maps -40..-20 dBFS to a loudness of 0..1.
 *   overall = round(100 * integrity * overlong * (0.7 + 0.3 * loudness)): silence scores 0.
 * - Samples are never taken faster than real time, so a source that answers at once (as under a test
 *   host) still gives a recording as long as the time it ran.
 * Listener calls come on the main thread. initCloudEngine reaches no service: it reports success.
 */
package com.stkouyu;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.stkouyu.listener.OnInitEngineListener;
import com.stkouyu.listener.OnRecordListener;
import com.stkouyu.setting.EngineSetting;
import com.stkouyu.setting.RecordSetting;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;

public class SkEgnManager {
    private static final int RATE = 16000;
    private static final int FRAME = RATE / 50;
    private static final double VOICED_DB = -40;

    private static SkEgnManager sInstance;
    private final Handler mMain = new Handler(Looper.getMainLooper());
    private Context mContext;
    private Recording mRecording;

    private SkEgnManager() {
    }

    public static synchronized SkEgnManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new SkEgnManager();
        }
        sInstance.mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return sInstance;
    }

    public void initCloudEngine(String appKey, String secretKey, String userId, EngineSetting setting) {
        // appKey, secretKey and userId are never read, and onInitEngineFailed is never called,
        // whereas the cloud SDK checks these keys with its service before it reports success.
        final OnInitEngineListener listener = setting == null ? null : setting.getOnInitEngineListener();
        if (listener == null) return;
        mMain.post(new Runnable() {
            @Override
            public void run() {
                listener.onStartInitEngine();
                listener.onInitEngineSuccess();
            }
        });
    }

    /** Starts a recording; one still running is dropped without a score. */
    public synchronized void startRecord(RecordSetting setting, OnRecordListener listener) {
        cancel();
        String tokenId = UUID.randomUUID().toString().replace("-", "");
        File dir = new File(Environment.getExternalStorageDirectory() + "/Android/data/" + mContext.getPackageName() + "/files/record/");
        mRecording = new Recording(tokenId, setting == null ? "" : setting.getRefText(), new File(dir, tokenId + ".wav"), listener);
        mRecording.start();
    }

    /** Ends the recording, if one runs, and scores it. */
    public void stopRecord() {
        final Recording recording;
        synchronized (this) {
            recording = mRecording;
            mRecording = null;
        }
        if (recording == null) return;
        recording.finish();
        final String result = recording.result();
        final OnRecordListener listener = recording.listener;
        if (listener == null) return;
        mMain.post(new Runnable() {
            @Override
            public void run() {
                listener.onRecordEnd(recording.error == null ? "" : recording.error);
                listener.onScore(result);
            }
        });
    }

    /** Drops any recording without a score. */
    public synchronized void recycle() {
        cancel();
    }

    private void cancel() {
        if (mRecording != null) {
            mRecording.finish();
            mRecording = null;
        }
    }

    private static double db(double meanSquare) {
        return meanSquare <= 0 ? -100 : 10 * Math.log10(meanSquare / (32768.0 * 32768.0));
    }

    private class Recording implements Runnable {
        final String tokenId;
        final String refText;
        final File file;
        final OnRecordListener listener;
        volatile boolean running = true;
        volatile String error;
        Thread thread;
        long samples;
        int voicedFrames;
        double voicedDbSum;
        // The frame being summed: sum of squares and sample count.
        double frameSum;
        int frameCount;

        Recording(String tokenId, String refText, File file, OnRecordListener listener) {
            this.tokenId = tokenId;
            this.refText = refText == null ? "" : refText;
            this.file = file;
            this.listener = listener;
        }

        void start() {
            thread = new Thread(this, "SkEgnRecord");
            thread.start();
        }

        void finish() {
            running = false;
            try {
                thread.join(3000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }

        @Override
        public void run() {
            AudioRecord record = null;
            RandomAccessFile out = null;
            try {
                file.getParentFile().mkdirs();
                out = new RandomAccessFile(file, "rw");
                out.setLength(0);
                out.write(new byte[44]);
                int min = AudioRecord.getMinBufferSize(RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
                int size = Math.max(min, RATE / 5 * 2);
                record = new AudioRecord(MediaRecorder.AudioSource.MIC, RATE, AudioFormat.CHANNEL_IN_MONO,
                        AudioFormat.ENCODING_PCM_16BIT, size);
                if (record.getState() != AudioRecord.STATE_INITIALIZED) {
                    throw new IllegalStateException("录音设备不可用");
                }
                record.startRecording();
                if (listener != null) {
                    mMain.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onRecordStart();
                        }
                    });
                }
                short[] buffer = new short[FRAME];
                byte[] bytes = new byte[FRAME * 2];
                long started = System.nanoTime();
                while (running) {
                    long allowed = (System.nanoTime() - started) * RATE / 1_000_000_000L;
                    if (samples + FRAME > allowed) {
                        Thread.sleep(5);
                        continue;
                    }
                    int n = record.read(buffer, 0, FRAME);
                    if (n < 0) {
                        throw new IllegalStateException("录音失败：" + n);
                    }
                    if (n == 0) {
                        Thread.sleep(5);
                        continue;
                    }
                    for (int i = 0; i < n; i++) {
                        bytes[2 * i] = (byte) buffer[i];
                        bytes[2 * i + 1] = (byte) (buffer[i] >> 8);
                        add(buffer[i]);
                    }
                    out.write(bytes, 0, 2 * n);
                    samples += n;
                }
            } catch (Exception e) {
                error = e.getMessage() == null ? e.toString() : e.getMessage();
            } finally {
                if (record != null) {
                    try {
                        record.stop();
                    } catch (IllegalStateException ignored) {
                    }
                    record.release();
                }
                if (out != null) {
                    try {
                        writeHeader(out, samples * 2);
                        out.close();
                    } catch (IOException e) {
                        error = e.getMessage();
                    }
                }
            }
        }

        private void add(short sample) {
            frameSum += (double) sample * sample;
            if (++frameCount == FRAME) {
                double level = db(frameSum / FRAME);
                if (level >= VOICED_DB) {
                    voicedFrames++;
                    voicedDbSum += level;
                }
                frameSum = 0;
                frameCount = 0;
            }
        }

        String result() {
            String text = refText.trim();
            int units = text.isEmpty() ? 0 : text.contains(" ") ? text.split("\\s+").length : text.length();
            double expected = Math.max(0.5, units * 0.35);
            double voiced = voicedFrames * (double) FRAME / RATE;
            double integrity = Math.min(1, voiced / expected);
            double overlong = voiced > 2 * expected ? 2 * expected / voiced : 1;
            double volume = voicedFrames == 0 ? -100 : voicedDbSum / voicedFrames;
            double loudness = Math.max(0, Math.min(1, (volume - VOICED_DB) / 20));
            long overall = Math.round(100 * integrity * overlong * (0.7 + 0.3 * loudness));
            try {
                JSONObject scores = new JSONObject()
                        .put("overall", overall)
                        .put("integrity", Math.round(100 * integrity))
                        .put("volume", Math.round(volume))
                        .put("duration", samples * 1000 / RATE)
                        .put("voiced", Math.round(voiced * 1000));
                JSONObject json = new JSONObject().put("tokenId", tokenId).put("refText", refText).put("result", scores);
                if (error != null) json.put("error", error);
                return json.toString();
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The 44-byte header of a 16 kHz mono 16-bit PCM WAV file holding dataBytes of sound. */
    private static void writeHeader(RandomAccessFile out, long dataBytes) throws IOException {
        byte[] h = new byte[44];
        put(h, 0, "RIFF");
        le(h, 4, 36 + dataBytes, 4);
        put(h, 8, "WAVE");
        put(h, 12, "fmt ");
        le(h, 16, 16, 4);
        le(h, 20, 1, 2);
        le(h, 22, 1, 2);
        le(h, 24, RATE, 4);
        le(h, 28, RATE * 2, 4);
        le(h, 32, 2, 2);
        le(h, 34, 16, 2);
        put(h, 36, "data");
        le(h, 40, dataBytes, 4);
        out.seek(0);
        out.write(h);
    }

    private static void put(byte[] h, int at, String s) {
        for (int i = 0; i < 4; i++) h[at + i] = (byte) s.charAt(i);
    }

    private static void le(byte[] h, int at, long value, int length) {
        for (int i = 0; i < length; i++) h[at + i] = (byte) (value >> (8 * i));
    }
}
