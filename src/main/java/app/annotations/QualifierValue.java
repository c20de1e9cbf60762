/*
 * Declares a qualifier directly below Qualifier that has a single string value, which every use
 * must supply.
 */
package app.annotations;

import org.checkerframework.framework.qual.SubtypeOf;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @SubtypeOf(Qualifier.class) @interface QualifierValue {
	String value();
}
