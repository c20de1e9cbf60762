package app.annotations;

import d4.E_2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @E_2(Qualifier.class) @interface QualifierValue {
	// There is no default, so every use must supply a value.
	String value();
}
