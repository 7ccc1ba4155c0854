/*
 * Encodes raw YUV frames to H.264 with a MediaCodec encoder that the constructor configures and
 * starts, and passes the encoded output to a shared Mp4Muxer. StartEncoderThread runs a background
 * loop that does several steps in turn. It polls I420 frames from AeVideoUtils.YUVQueue and
 * converts each one to semi-planar layout with I420toYUV420SemiPlanar. It queues the frame with a
 * timestamp from computePresentationTime, then drains output into the muxer, adding the video
 * track first and holding back non-key frames until the first key frame is written. StopThread
 * clears the isRuning flag that ends that loop, then stops and releases the codec and the muxer.
 * Encoder is a separate synchronous path that queues one frame and drains output without writing
 * to the muxer.
 */
package com.solmerex.ae_video_android;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.util.Log;

import java.io.IOException;
import java.nio.ByteBuffer;

public class AvcEncoder {

    private final static String TAG = "MeidaCodec";

    /**
     * Microseconds each dequeueOutputBuffer call waits for output (12000 µs = 12 ms) before it
     * returns INFO_TRY_AGAIN_LATER.
     */
    private int TIMEOUT_USEC = 12000;


    int m_width;
    int m_height;
    int m_framerate;

    /**
     * Holds the last output buffer that Encoder saw flagged as codec configuration data.
     */
    public byte[] configbyte;

    private Mp4Muxer mp4Muxer;

    private MediaCodec mediaCodec;

    byte[] m_info = null;

    /**
     * Presentation time of the last output buffer drained by the encoder thread.
     */
    private long prevPresentationTimes = 0;


    /**
     * Encoder and the encoder thread both set this to true; the thread loops while it stays true,
     * and StopThread clears it.
     */
    public boolean isRuning = false;
    ByteBuffer[] inputBuffers;
    ByteBuffer[] outputBuffers;
    int count = 0;

    //帧索引
    long m_generateIndex;
    /**
     * Presentation time in microseconds of the frame Encoder queued last; m_generateIndex counts
     * those frames and feeds computePresentationTime.
     */
    long m_pts;


    /**
     * The encoder is configured and started here, so it accepts input as soon as construction
     * returns. The frame rate is fixed at 24 and the bit rate scales with pixel count: 1280x720
     * gives 1280*720*24*0.12 = 2654208 bits/s. A 10 second key frame interval at 24 fps asks for
     * one key frame per 240 frames.
     */
    public AvcEncoder(int width, int height, Mp4Muxer mp4Muxer) {
        m_width = width;
        m_height = height;
        m_framerate = 24;
        m_pts = 0;
        m_generateIndex = 0;

        this.mp4Muxer = mp4Muxer;

        // 根据指定的 MIME 类型，创建一个编码MediaFormat；
        MediaFormat mediaformat = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, width, height);

        // 设置像素格式为 COLOR_FormatYUV420SemiPlanar
        mediaformat.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar);
        // 码率
        mediaformat.setInteger(MediaFormat.KEY_BIT_RATE, (int) (width * height * m_framerate * 0.12F));
        // 帧率（帧/秒）
        mediaformat.setInteger(MediaFormat.KEY_FRAME_RATE, m_framerate);
        // 关键帧间隔（秒）
        mediaformat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 10);

        try {
            mediaCodec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Configured as an encoder with no output surface and no crypto, so frames move through
        // the ByteBuffer input and output queues used below.
        mediaCodec.configure(mediaformat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        mediaCodec.start();


    }

    /**
     * Stops and releases the codec, then releases the muxer, which finishes the MP4 file; if any
     * step throws, the exception is printed and the later steps in the try block do not run.
     */
    private void StopEncoder() {
        try {

            mediaCodec.stop();
            mediaCodec.release();

            mp4Muxer.release();

        } catch (Exception e) {
            e.printStackTrace();


        }
    }


    /**
     * Clearing the flag first lets the encoder thread leave its loop at its next check; the codec
     * and muxer are torn down right after, on the caller's thread.
     */
    public void StopThread() {
        isRuning = false;
        StopEncoder();
    }

    /**
     * Queues one frame with a timestamp taken from the frame counter, then drains whatever output
     * becomes ready within the timeout for each buffer. Output is copied out and config buffers
     * are kept in configbyte, but nothing here reaches the muxer; a null input only sets isRuning.
     */
    public void Encoder(byte[] input) {
        isRuning = true;
        if (input != null) {
            try {
                ByteBuffer[] inputBuffers = mediaCodec.getInputBuffers();
                ByteBuffer[] outputBuffers = mediaCodec.getOutputBuffers();
                // A timeout of -1 blocks until an input buffer is free.
                int inputBufferIndex = mediaCodec.dequeueInputBuffer(-1);
                if (inputBufferIndex >= 0) {
                    m_pts = computePresentationTime(m_generateIndex);
                    ByteBuffer inputBuffer = inputBuffers[inputBufferIndex];
                    inputBuffer.clear();
                    inputBuffer.put(input);
                    mediaCodec.queueInputBuffer(inputBufferIndex, 0, input.length, m_pts, 0);
                    m_generateIndex += 1;
                }

                MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
                int outputBufferIndex = mediaCodec.dequeueOutputBuffer(bufferInfo, TIMEOUT_USEC);
                // The drain ends on any negative status: no output within 12 ms, or a format or
                // buffer change report.
                while (outputBufferIndex >= 0) { // dequeueOutputBuffer() 返回输出缓冲区的索引
                    ByteBuffer outputBuffer = outputBuffers[outputBufferIndex];
                    byte[] outData = new byte[bufferInfo.size];
                    outputBuffer.get(outData);
                    // Flags are compared for equality, so a buffer that carries more than one flag
                    // matches neither branch.
                    if (bufferInfo.flags == MediaCodec.BUFFER_FLAG_CODEC_CONFIG) {
                        configbyte = new byte[bufferInfo.size];
                        configbyte = outData;
                    } else if (bufferInfo.flags == MediaCodec.BUFFER_FLAG_KEY_FRAME) {
                        // 在关键帧前拼接配置数据
                        byte[] keyframe = new byte[bufferInfo.size + configbyte.length];
                        System.arraycopy(configbyte, 0, keyframe, 0, configbyte.length);
                        System.arraycopy(outData, 0, keyframe, configbyte.length, outData.length);
                    }

                    mediaCodec.releaseOutputBuffer(outputBufferIndex, false); // 输出流 释放
                    outputBufferIndex = mediaCodec.dequeueOutputBuffer(bufferInfo, TIMEOUT_USEC);

                }

            } catch (Throwable t) {
                t.printStackTrace();


            }
        }

    }


    /**
     * Starts the background loop that feeds queued frames to the codec and the encoded output to
     * the muxer; it runs until StopThread clears isRuning.
     */
    public void StartEncoderThread() {
        Thread encoderThread = new Thread(new Runnable() {
            @Override
            public void run() {
                isRuning = true;
                byte[] input = null;
                byte[] middleInput;
                // 写入第一个关键帧之后，普通帧才写入混合器
                boolean mMuxerStarted = false;
                long pts = 0;
                long generateIndex = 0;
                int outputBufferIndex;
                // Counts frames taken from the queue; it is used only in log messages.
                int inputIndex = 0;
                while (isRuning) {
                    // Takes at most one frame per pass and converts the I420 data into a new
                    // buffer of width*height*3/2 bytes (640x480 needs 460800 bytes).
                    if (AeVideoUtils.YUVQueue.size() > 0) {
                        inputIndex++;
                        input = AeVideoUtils.YUVQueue.poll();
                        middleInput = new byte[m_width * m_height * 3 / 2];
                        I420toYUV420SemiPlanar(input, 0, middleInput, m_width, m_height);
                        input = middleInput;

                        Log.i(TAG, "get input frame:" + inputIndex);
                    }

                    // Input stays non-null until it is queued, so a frame that was not queued is
                    // tried again on the next pass; with no frame, the loop sleeps 500 ms.
                    if (input != null) {
                        try {

                            ByteBuffer[] inputBuffers = mediaCodec.getInputBuffers();
                            ByteBuffer[] outputBuffers = mediaCodec.getOutputBuffers();
                            int inputBufferIndex = mediaCodec.dequeueInputBuffer(-1);
                            if (inputBufferIndex >= 0) {
                                pts = computePresentationTime(generateIndex);
                                ByteBuffer inputBuffer = inputBuffers[inputBufferIndex];
                                inputBuffer.clear();
                                inputBuffer.put(input);

                                mediaCodec.queueInputBuffer(inputBufferIndex, 0, input.length, pts, 0);
                                generateIndex += 1;
                                input = null;
                                Log.i(TAG, "queueInputBuffer：" + inputIndex);
                            }

                            MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
                            outputBufferIndex = mediaCodec.dequeueOutputBuffer(bufferInfo, TIMEOUT_USEC);

                            // 这个函数的第二个参数是timeoutUs，表示超时时间。
                            // 它的含义是：当此函数在等待多少us之后没有获取到，则直接返回一个状态值。
                            // 返回的状态是：MediaCodec.INFO_TRY_AGAIN_LATER。表示超时退出，也就是没有输出队列。


                            if (outputBufferIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                                // The codec reports its output format, which carries the codec
                                // config, before the first encoded buffer; adding the track here
                                // also starts the muxer. The lock on this encoder serializes track
                                // setup with other code synchronized on it.
                                Log.i(TAG, "mp4Muxer.addTrack");
                                synchronized (AvcEncoder.this) {
                                    MediaFormat newFormat = mediaCodec.getOutputFormat();
                                    mp4Muxer.addTrack(newFormat, true);
                                }

                            }
                            while (outputBufferIndex >= 0) {

                                // Covers encoded data that arrives before the format-change status
                                // was seen, so the track exists and putStrem does not drop the
                                // buffer.
                                if (!mp4Muxer.isAddVideoTrack()) {
                                    synchronized (AvcEncoder.this) {

                                        MediaFormat newFormat = mediaCodec.getOutputFormat();
                                        mp4Muxer.addTrack(newFormat, true);
                                    }

                                    Log.i(TAG, "mp4Muxer.addTrack");
                                }
                                ByteBuffer outputBuffer = outputBuffers[outputBufferIndex];

                                // 判断是否为关键帧数据
                                boolean iskeyframe = ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_KEY_FRAME) != 0);
                                // Key frames are always written and open the gate; delta frames
                                // before the first key frame are dropped, since they cannot be
                                // decoded without it. Config buffers fall into the else branch,
                                // and putStrem skips them anyway.
                                if (iskeyframe) {
                                    mp4Muxer.putStrem(outputBuffer, bufferInfo, true);
                                    mMuxerStarted = true;
                                } else {
                                    if (mMuxerStarted) {
                                        // 根据outputBufferIndex找到对应的数据，并写入混合器
                                        mp4Muxer.putStrem(outputBuffer, bufferInfo, true);

                                    }
                                }


                                // Each buffer goes back to the codec before the next dequeue; the
                                // loop keeps draining until no output is ready within 12 ms.
                                prevPresentationTimes = bufferInfo.presentationTimeUs;
                                // 归还所占用的buffer
                                mediaCodec.releaseOutputBuffer(outputBufferIndex, false);
                                outputBufferIndex = mediaCodec.dequeueOutputBuffer(bufferInfo, TIMEOUT_USEC);
                                Log.i(TAG, "outputBufferIndex：" + outputBufferIndex);

                            }
                        }
                        catch (Throwable t) {
                            // The failure is printed and the outer loop goes on with its next
                            // pass.
                            t.printStackTrace();
                        }


                    } else {
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }

                }
            }
        });
        encoderThread.start();
    }

    /**
     * I420(YUV420P)排列是Y…Y U…U V…V，YUV420SP(NV12)是Y…Y UV…UV，
     * 直接把I420数据交给Mediacodec是不能正常编码的，需要先转换。
     */
    public void I420toYUV420SemiPlanar(byte[] input, int inputOffset, byte[] output, int width, int height) {
        // Copies the Y plane as is, then interleaves U and V one byte each; output must hold
        // frameSize*3/2 bytes. For a 4x2 frame, frameSize is 8 and uv_size is 2, so output bytes
        // 8..11 become U0 V0 U1 V1, taken from input bytes 8, 10, 9 and 11.
        int frameSize = width * height;
        System.arraycopy(input, inputOffset, output, 0, frameSize);
        int position = frameSize;
        int offset = inputOffset + frameSize;
        int uv_size = frameSize / 4;
        for (int i = 0; i < uv_size; i++) {
            output[position++] = input[offset + i];
            output[position++] = input[offset + uv_size + i];
        }
    }

    private void NV21ToNV12(byte[] nv21, byte[] nv12, int width, int height) {
        if (nv21 == null || nv12 == null)
            return;
        int iSize = width * height;
        int i;
        System.arraycopy(nv21, 0, nv12, 0, iSize);
        for (i = 0; i < iSize; i++) {
            nv12[i] = nv21[i];
        }
        for (i = 0; i < iSize / 2; i += 2) {
            nv12[iSize + i - 1] = nv21[i + iSize];
        }
        for (i = 0; i < iSize / 2; i += 2) {
            nv12[iSize + i] = nv21[i + iSize - 1];
        }
    }

    /**
     * Converts a frame index to microseconds at m_framerate: at 24 fps, index 48 gives
     * 48*1000000/24 = 2000000, and integer division drops any remainder.
     */
    private long computePresentationTime(long frameIndex) {
        return frameIndex * 1000000 / m_framerate;
    }

    private long getPTSUs() {
        long result = System.nanoTime() / 1000L;
        // presentationTimeUs should be monotonic
        // otherwise muxer fail to write
        if (result < prevPresentationTimes) {
            result = result + (prevPresentationTimes - result);
        }
        return result;
    }
}
