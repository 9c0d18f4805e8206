package com.amap.api.a.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Type codes: 1 short, 2 int, 3 float, 4 double, 5 long, 6 String, 7 byte[].
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface Column {
  /**
   * 数据表中定义的column名
   */
  String name();

  /**
   * 数据表中定义的column类型
   */
  int type();
}
