package app.annotations;

import d4.E_2;
import d4.h_2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @h_2 @E_2({}) @interface Qualifier {
	// Empty by default, so the annotation can be written with no arguments.
	String[] value() default {};
}
