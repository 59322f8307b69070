/*
 * Runtime-retained marker for methods, naming an HTTP method, an optional path defaulting to
 * empty, and whether a body is sent.
 */
package app.network.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface HttpRequest {
	String method();

	String path() default "";

	boolean hasBody() default false;
}
