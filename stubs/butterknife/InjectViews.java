/*
 * Stand-in for ButterKnife 6/7's @InjectViews (butterknife.InjectViews), which no registry serves beside
 * the ButterKnife 10 that the app uses. Marks a list or array field bound to the views with the given ids.
 */
package butterknife;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface InjectViews {
    int[] value();
}
