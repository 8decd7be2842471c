/*
 * Records the microphone as AAC in an MPEG-4 file. startRecording opens the file and starts a
 * MediaRecorder on it, and stopRecording stops and releases the recorder and closes the file. The
 * recorder and stream stay in fields between the two calls, and neither call throws: failures are
 * logged.
 */
package app.poll;

import android.content.Context;
import android.media.MediaRecorder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import logging.AppLogger;

/** Records the microphone into a file, for the chat's voice messages. */
public final class AudioRecorderHelper {
    private final Context context;
    private MediaRecorder recorder;
    private FileOutputStream output;

    public AudioRecorderHelper(Context context) {
        this.context = context;
    }

    public void startRecording(File file) {
        try {
            output = new FileOutputStream(file);
            // MediaRecorder needs this order: source, then format, then encoder and output, then
            // prepare before start. A failure at any step is logged and the recording does not
            // start.
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(output.getFD());
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            AppLogger.log(e);
        }
    }

    public void stopRecording() {
        try {
            if (recorder != null) {
                recorder.stop();
                recorder.release();
            }
            if (output != null) output.close();
        } catch (IOException | RuntimeException e) {
            AppLogger.log(e);
        }
        // Cleared even after a failure, so the next start begins with no recorder or stream.
        recorder = null;
        output = null;
    }
}
