/*
 * Starts a recording: builds an MP4 muxer for outputPath, sets up a video track from the
 * recorder's size, bit rate, frame rate, capture view and renderer texture, and an audio track
 * unless soundPlaying is true. It then prepares every track that exists and only after that starts
 * them, video before audio. The CameraRecorder fields it reads must be set before it runs, and the
 * muxer it creates is stored back on the recorder.
 */
package app.camera;

import android.view.View;

import app.encoder.AudioTrackWriter;
import app.encoder.EncoderTrack;
import app.encoder.Mp4Muxer;
import app.encoder.MuxerSettings;

public final class EncoderStarter implements Runnable {
    public final CameraRecorder viewModel;
    public final String outputPath;

    public EncoderStarter(CameraRecorder mainViewModel, String str) {
        this.viewModel = mainViewModel;
        this.outputPath = str;
    }

    @Override
    public final void run() {
        CameraRecorder resultReceiver = this.viewModel;
        String str = this.outputPath;
        try {
            resultReceiver.muxer = new Mp4Muxer(str);
            View viewToCapture = resultReceiver.captureView;
            // The capture view's measured size is read here, so the view must already have been
            // laid out; before layout both values are 0.
            new MuxerSettings(resultReceiver.muxer, resultReceiver.encoderListener, resultReceiver.width, resultReceiver.height, resultReceiver.bitRate, resultReceiver.frameRate, viewToCapture.getMeasuredWidth(), viewToCapture.getMeasuredHeight(), resultReceiver.videoConfig, resultReceiver.renderer.textureId);
            boolean muted = resultReceiver.soundPlaying;
            // Audio is added only when soundPlaying is false.
            if (!muted) {
                new AudioTrackWriter(resultReceiver.muxer, resultReceiver.encoderListener);
            }
            Mp4Muxer mp4Muxer = resultReceiver.muxer;
            EncoderTrack encoderTrack = mp4Muxer.videoEncoder;
            if (encoderTrack != null) {
                // All tracks are prepared before any starts, so a prepare failure throws before
                // recording begins on either track.
                encoderTrack.prepare();
            }
            EncoderTrack encoderTrack2 = mp4Muxer.audioEncoder;
            if (encoderTrack2 != null) {
                encoderTrack2.prepare();
            }
            Mp4Muxer mp4Muxer2 = resultReceiver.muxer;
            EncoderTrack encoderTrack3 = mp4Muxer2.videoEncoder;
            if (encoderTrack3 != null) {
                encoderTrack3.startRecording();
            }
            EncoderTrack encoderTrack4 = mp4Muxer2.audioEncoder;
            if (encoderTrack4 != null) {
                encoderTrack4.startRecording();
            }
            // onRecordStart fires only if every step succeeded. The first exception ends the sequence
            // and goes to onError instead.
            if (resultReceiver.callback != null) {
                resultReceiver.callback.onRecordStart();
            }
        } catch (Exception e) {
            if (resultReceiver.callback != null) {
                resultReceiver.callback.onError(e);
            }
        }
    }
}
