/*
 * Annotation kept at runtime for types and fields; it carries a class, and nullSafe defaults to
 * true.
 */
package k.d.d.z;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.FIELD})
public @interface a {

    Class<?> value();

    boolean nullSafe() default true;
}
