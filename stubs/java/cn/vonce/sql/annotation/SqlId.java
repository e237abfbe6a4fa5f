// Stand-in for SqlBean's (cn.vonce, not served) id annotation: the auto-increment key field.
package cn.vonce.sql.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface SqlId {
}
