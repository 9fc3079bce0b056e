/*
 * Base result callback that records its type argument T at construction, so the type survives
 * erasure; subclasses implement success and error, while start and end do nothing unless
 * overridden.
 */
package com.galbetor.anquanmanager.http;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 请求网络结果回调
 *
 * @param <T> 可以是实体类，也可以是其他类型,还可以是List集合等
 *            <p/>
 *            <li/>注意 :T不能是基本数据类型?  答:8种基本数据类型不行
 *            开始请求，请求成功，请求错误，请求结束。其中start(),end()不是抽象方法，所以你可以根据需求选择继承的时候是否需要复写它。
 */

public abstract class HttpCallBack<T> {

    /**
     * The canonical first type argument of the subclass's superclass, or null when the subclass
     * extends the raw type.
     */
    public Type mType;

    public HttpCallBack() {
        // For new HttpCallBack<List<Foo>>(){} this is HttpCallBack<List<Foo>>, and List<Foo>
        // becomes mType.
        Type type = getClass().getGenericSuperclass();
        if (type instanceof Class) {//如果type是Class对象(未指定泛型)，mType为null
            mType = null;
        } else {
            //用Gson的$Gson$Types取出泛型参数类型
            mType = $Gson$Types.canonicalize(((ParameterizedType) type).getActualTypeArguments()[0]);
        }
    }

    public void start() {
    }

    ;

    public abstract void success(T data);

    public abstract void error(String error);

    public void end() {
    }


}
