package cn.zenbedex.android.shell.exception;

public class FMException extends Exception {
    public FMException(String message) {
        super(message);
    }
}
