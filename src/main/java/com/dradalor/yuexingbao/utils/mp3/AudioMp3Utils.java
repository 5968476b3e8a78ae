/*
 * Decodes each source file in list order with MediaCodec and appends the raw decoded samples to
 * one output file, with no header around or between them. decode runs one extractor and codec loop
 * per file and releases both before the next file starts. An empty list leaves an empty output
 * file.
 */
package com.dradalor.yuexingbao.utils.mp3;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Decodes MP3 files one after another into one PCM file (the spoken captcha, one voice a character).
 */
public class AudioMp3Utils {

    public static void insertMp3AudioFiles(String outPath, List<String> srcList) throws IOException {
        // Creates the output's folder first, since FileOutputStream fails when it is missing.
        new File(outPath).getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(outPath)) {
            for (String src : srcList) {
                decode(src, out);
            }
        }
    }

    private static void decode(String src, OutputStream out) throws IOException {
        MediaExtractor extractor = new MediaExtractor();
        extractor.setDataSource(src);
        // Only track 0 is decoded.
        MediaFormat format = extractor.getTrackFormat(0);
        extractor.selectTrack(0);
        MediaCodec codec = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME));
        codec.configure(format, null, null, 0);
        codec.start();
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        boolean inputDone = false;
        boolean outputDone = false;
        while (!outputDone) {
            if (!inputDone) {
                // Waits up to 10,000 microseconds (10 ms) for a free input buffer; on timeout the
                // loop goes on to drain output.
                int in = codec.dequeueInputBuffer(10000);
                if (in >= 0) {
                    int size = extractor.readSampleData(codec.getInputBuffer(in), 0);
                    if (size < 0) {
                        // An empty buffer flagged end of stream tells the codec no more input
                        // comes, so it can flush its last samples.
                        codec.queueInputBuffer(in, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                        inputDone = true;
                    } else {
                        codec.queueInputBuffer(in, 0, size, extractor.getSampleTime(), 0);
                        extractor.advance();
                    }
                }
            }
            int outIndex = codec.dequeueOutputBuffer(info, 10000);
            // Negative indexes (timeout, format or buffer changes) write nothing and the loop
            // tries again.
            if (outIndex >= 0) {
                ByteBuffer buffer = codec.getOutputBuffer(outIndex);
                byte[] chunk = new byte[info.size];
                buffer.get(chunk);
                out.write(chunk);
                codec.releaseOutputBuffer(outIndex, false);
                // The loop ends only after the output buffer carrying the end-of-stream flag has
                // been written.
                outputDone = (info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
            }
        }
        codec.stop();
        codec.release();
        extractor.release();
    }
}
