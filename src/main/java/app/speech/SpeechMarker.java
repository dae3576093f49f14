package app.speech;

/**
 * 语音辅助类标识
 */
public interface SpeechMarker {
}
