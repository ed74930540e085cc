package unnamed;

public enum dd {
    COROUTINE_SUSPENDED
}
