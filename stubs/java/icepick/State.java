// Stand-in for the Icepick runtime (frankiesardo/icepick): marks a field the generated $$Icepick helper saves and restores.
package icepick;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Takes no Bundler class, unlike Icepick's State, whose value names one.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface State {
}
