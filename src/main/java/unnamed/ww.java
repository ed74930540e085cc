package unnamed;

public interface ww {
    void success(Object result);

    void error(String code, String message, Object details);

    void notImplemented();
}
