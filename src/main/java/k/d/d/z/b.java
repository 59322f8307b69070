/*
 * Annotation kept at runtime for fields and methods; it carries one required string and optional
 * alternate strings, empty by default.
 */
package k.d.d.z;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Documented
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface b {

    String value();

    String[] alternate() default {};
}
