// Stand-in for the native embedded TTS engine: "synthesizes" 16 kHz mono 16-bit PCM from the text,
// a short tone per character (pitch from the character), fed to the listener one character at a time.
package com.didi.speechsynthesizer.data;

public class EmbeddedSynthesizerEngine {
    public interface DataListener {
        int feed(byte[] data);
    }

    private static final int SAMPLE_RATE = 16000;
    private static final int SAMPLES_PER_CHAR = SAMPLE_RATE / 25;

    private volatile int run;

    /** Loads a voice model file; the stand-in's voice needs none. */
    public int loadModel(String path) {
        return 0;
    }

    /** The run a synthesize call started now belongs to; stop() ends it. */
    public int currentRun() {
        return run;
    }

    public void stop() {
        run++;
    }

    /** Returns 0 when the whole text was fed, -1 when stopped first. */
    public int synthesize(String text, boolean mix, int runId, DataListener listener) {
        for (int i = 0; i < text.length(); i++) {
            if (runId != run) {
                return -1;
            }
            listener.feed(tone(text.charAt(i), mix));
        }
        return runId == run ? 0 : -1;
    }

    /** The PCM of a text, all characters in one piece. */
    public static byte[] pcm(String text) {
        byte[] out = new byte[text.length() * SAMPLES_PER_CHAR * 2];
        for (int i = 0; i < text.length(); i++) {
            byte[] t = tone(text.charAt(i), false);
            System.arraycopy(t, 0, out, i * t.length, t.length);
        }
        return out;
    }

    private static byte[] tone(char c, boolean mix) {
        double freq = 220 + (c % 40) * 20 + (mix ? 10 : 0);
        byte[] out = new byte[SAMPLES_PER_CHAR * 2];
        for (int i = 0; i < SAMPLES_PER_CHAR; i++) {
            short s = (short) (Character.isWhitespace(c) ? 0 : 8000 * Math.sin(2 * Math.PI * freq * i / SAMPLE_RATE));
            out[2 * i] = (byte) s;
            out[2 * i + 1] = (byte) (s >> 8);
        }
        return out;
    }
}
