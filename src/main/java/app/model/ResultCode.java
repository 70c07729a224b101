/*
 * Holds one mutable integer result code, set at construction.
 */
package app.model;

public class ResultCode {

    public int code;

    public ResultCode(int code) {
        this.code = code;
    }
}
