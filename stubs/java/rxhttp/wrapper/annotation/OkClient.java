// Stand-in for the RxHttp library (rxhttp.wrapper.annotation.OkClient): marks an extra OkHttpClient field.
// The library's annotation processor is not rebuilt; the annotation only documents the field.
package rxhttp.wrapper.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.FIELD)
public @interface OkClient {
    String className() default "";

    String name() default "";
}
