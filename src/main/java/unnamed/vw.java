package unnamed;

public interface vw {
    void onMethodCall(tw call, ww result);
}
