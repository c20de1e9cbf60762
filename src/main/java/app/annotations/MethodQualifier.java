package app.annotations;

import d4.w_2;
import d4.z_2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * No Retention is given, so it defaults to CLASS and cannot be seen through reflection at runtime.
 */
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
public @w_2(qualifier = Qualifier.class) @interface MethodQualifier {
	String[] value();
	
	@z_2("value") public String[] methods();
}
