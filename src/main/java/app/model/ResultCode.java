package app.model;

public class ResultCode {

    public int code;

    public ResultCode(int i) {
        code = i;
    }
}
