package app.annotations;

import d4.c_2;
import d4.p_2;
import d4.z_2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Repeatable(MethodExpression.MethodExpressions.class)
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
public @c_2(qualifier = Qualifier.class) @p_2 @interface MethodExpression {
	String[] expression();
	
	@z_2("value") String[] methods();
	
	// expression, methods and result have no defaults, so each use must give all three.
	boolean result();
	
	@Documented
	@Retention(RetentionPolicy.RUNTIME)
	@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
	public @c_2(qualifier = Qualifier.class) @p_2 @interface MethodExpressions{
		MethodExpression[] value();
	}
	
}
