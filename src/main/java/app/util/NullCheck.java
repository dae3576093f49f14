package app.util;

/**
 * 空值检查，对象为{@code null}时抛出{@link NullPointerException}
 */
public final class NullCheck {
    /**
     *  检查给定的对象不是{@code null}。可用于验证参数
     * @param object 要检查的对象
     * @param message 异常消息
     * @return object 它是非{@code null}的，因此返回它允许再一次使用——不管是作为一个参数，或者作为一个实例变量的赋值
     */
    public static <T> T requireNonNull(T object,String message){
        // Fails fast with the caller's message, so the error names the missing argument instead of
        // surfacing later as a bare NPE.
        if (object==null){
            throw new NullPointerException(message);
        }
        return object;
    }
}
