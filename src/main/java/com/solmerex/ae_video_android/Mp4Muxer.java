/*
 * Wraps a MediaMuxer that writes an MP4 file and tracks one video and one audio track index, where
 * -1 means the track has not been added. addTrack registers a track and starts the muxer once a
 * video track exists. putStrem writes encoded samples only after that, and release stops the muxer
 * only when it was started. combineTwoVideos is a separate static routine that copies a trimmed
 * audio track from one file and the video track from another into a new MP4.
 */
package com.solmerex.ae_video_android;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.util.Log;

import java.io.IOException;
import java.nio.ByteBuffer;

public class Mp4Muxer {

    private  String TAG = getClass().getSimpleName();

    private MediaFormat mAudioFormat;

    private MediaFormat mVideoFormat;

    private MediaMuxer mMuxer;

    /**
     * Track indices returned by MediaMuxer.addTrack; each stays -1 until its track is added, and
     * the video index decides whether the muxer has been started.
     */
    private int mVideoTrackIndex = -1;

    private int mAudioTrackIndex = -1;

    public Mp4Muxer(String path) {
        try {
            // On failure the constructor throws, so no muxer without an output file is handed out.
            mMuxer = new MediaMuxer(path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        } catch (IOException e) {
            Log.e("gbf", "Mp4Muxer init error:" + e.getMessage());
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    /**
     * Refuses to add once both tracks are set; otherwise it adds the format and starts the muxer
     * whenever the video index is set. An audio track must therefore be added before the video
     * track, since MediaMuxer takes no tracks after start.
     */
    public void addTrack(MediaFormat mediaFormat, boolean isVideo) {
        Log.e(TAG, "添加音频轨和视频轨");
        if (mAudioTrackIndex != -1 && mVideoTrackIndex != -1) {
            throw new RuntimeException("already addTrack");
        }
        int track = mMuxer.addTrack(mediaFormat);
        if (isVideo) {
            mVideoFormat = mediaFormat;
            mVideoTrackIndex = track;
        } else {
            mAudioFormat = mediaFormat;
            mAudioTrackIndex = track;
        }

        if (mVideoTrackIndex != -1) {
            mMuxer.start();
        }
    }

    /**
     * 写入音视频数据
     */
    public synchronized void putStrem(ByteBuffer buffer, MediaCodec.BufferInfo bufferInfo, boolean isVideo) {
        // Samples that arrive before the video track exists are dropped, because the muxer has not
        // been started yet.
        if (mVideoTrackIndex == -1) {
            Log.e(TAG, "音频轨和视频轨没有添加");
            return;
        }
        // Codec config buffers are skipped because that data already travels in the track format.
        if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
            return;
        }
        int trackIndex = isVideo ? mVideoTrackIndex : mAudioTrackIndex;
        // Position and limit frame exactly the payload (offset 0 and size 5120 give position 0 and
        // limit 5120); empty buffers are not written.
        if (0 != bufferInfo.size) {
            buffer.position(bufferInfo.offset);
            buffer.limit(bufferInfo.offset + bufferInfo.size);
            mMuxer.writeSampleData(trackIndex, buffer, bufferInfo);
        }
    }

    boolean isAddVideoTrack() {
        return mVideoTrackIndex != -1;
    }

    boolean isAddAudioTrack() {
        return mAudioTrackIndex != -1;
    }

    public void release() {
        // Stop is only valid on a started muxer, and start only happens once a video track exists.
        // Without that track the muxer is only released.
        if (mMuxer != null) {
            if (mVideoTrackIndex != -1) mMuxer.stop();
            mMuxer.release();
            // Nulling the field makes a second call do nothing.
            mMuxer = null;
        }
    }

    /**
     * 将音频文件中从偏移位置开始、长度为视频时长的音轨
     * 与视频文件中的视频轨合成到输出文件
     */
    public static int combineTwoVideos(String audiopath, long offsetMicroSeconds, String videopath, String outputpath) throws IOException {
        // Opens the output first; both sources are scanned and their tracks added before start, as
        // MediaMuxer requires.
        MediaMuxer muxer = new MediaMuxer(outputpath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);

        MediaExtractor audioExtractor = new MediaExtractor();
        audioExtractor.setDataSource(audiopath);
        int audioSourceTrack = -1;
        int audioMaxInputSize = 0;
        int audioTrack = -1;
        // The last track whose MIME type starts with audio/ is the one read below, and its max
        // input size sets the size of the read buffer.
        for (int i = 0; i < audioExtractor.getTrackCount(); i++) {
            MediaFormat audioFormat = audioExtractor.getTrackFormat(i);
            String mime = audioFormat.getString(MediaFormat.KEY_MIME);
            if (mime.startsWith("audio/")) {
                audioTrack = muxer.addTrack(audioFormat);
                audioMaxInputSize = audioFormat.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE);
                audioSourceTrack = i;
            }

        }


        MediaExtractor videoExtractor = new MediaExtractor();
        videoExtractor.setDataSource(videopath);


        long duration = 0L;
        int videoSourceTrack = -1;
        int videoMaxInputSize = 0;
        int videoTrack = -1;
        int videoFrameRate = 0;
        // The last video track is the one copied; its duration, in microseconds, bounds how much
        // audio is taken.
        for (int i = 0; i < videoExtractor.getTrackCount(); i++) {
            MediaFormat videoFormat = videoExtractor.getTrackFormat(i);
            String mime = videoFormat.getString(MediaFormat.KEY_MIME);
            if (mime.startsWith("video/")) {
                videoTrack = muxer.addTrack(videoFormat);
                videoMaxInputSize = videoFormat.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE);
                videoFrameRate = videoFormat.getInteger(MediaFormat.KEY_FRAME_RATE);
                duration = videoFormat.getLong(MediaFormat.KEY_DURATION);
                videoSourceTrack = i;
            }

        }
        muxer.start();

        audioExtractor.selectTrack(audioSourceTrack);
        MediaCodec.BufferInfo audioBufferInfo = new MediaCodec.BufferInfo();
        ByteBuffer audioBuffer = ByteBuffer.allocate(audioMaxInputSize);
        int sampleSize;
        while (true) {
            sampleSize = audioExtractor.readSampleData(audioBuffer, 0);
            if (sampleSize < 0) {
                audioExtractor.unselectTrack(audioSourceTrack);
                break;
            }
            long presentationTimeUs = audioExtractor.getSampleTime();
            // Audio before the offset is skipped, audio past offset plus video duration ends the
            // copy, and kept samples are shifted back by the offset. With offset 2000000 and
            // duration 5000000, a sample at 2500000 is written at 500000, and a sample at 7100000
            // stops the loop.
            if (presentationTimeUs < offsetMicroSeconds) {
                audioExtractor.advance();
                continue;
            }
            if (presentationTimeUs > offsetMicroSeconds + duration) {
                break;
            }
            audioBufferInfo.size = sampleSize;
            audioBufferInfo.offset = 0;
            audioBufferInfo.flags = audioExtractor.getSampleFlags();
            audioBufferInfo.presentationTimeUs = presentationTimeUs - offsetMicroSeconds;
            muxer.writeSampleData(audioTrack, audioBuffer, audioBufferInfo);
            audioExtractor.advance();
        }

        // Video samples are copied whole with their original timestamps, after all the audio;
        // muxer.release then finishes the file.
        videoExtractor.selectTrack(videoSourceTrack);
        MediaCodec.BufferInfo videoBufferInfo = new MediaCodec.BufferInfo();
        ByteBuffer videoBuffer = ByteBuffer.allocate(videoMaxInputSize);
        while ((sampleSize = videoExtractor.readSampleData(videoBuffer, 0)) >= 0) {
            videoBufferInfo.size = sampleSize;
            videoBufferInfo.offset = 0;
            videoBufferInfo.flags = videoExtractor.getSampleFlags();
            videoBufferInfo.presentationTimeUs = videoExtractor.getSampleTime();
            muxer.writeSampleData(videoTrack, videoBuffer, videoBufferInfo);
            videoExtractor.advance();
        }
        videoExtractor.unselectTrack(videoSourceTrack);

        audioExtractor.release();
        videoExtractor.release();
        muxer.release();

        // Always returns 0; errors reach the caller as exceptions.
        return 0;
    }

}
