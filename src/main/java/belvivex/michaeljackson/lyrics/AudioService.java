/*
 * Holds only the PlaybackState enum, whose name() broadcasts carry.
 */
package belvivex.michaeljackson.lyrics;

/**
 * The audio service's playback states, as its broadcasts name them.
 */
public class AudioService {
    public enum PlaybackState {
        Playing, Stopped, Preparing, Paused
    }
}
