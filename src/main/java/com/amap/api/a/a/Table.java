package com.amap.api.a.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a class as mapped. Classes without it are skipped by every read and write.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface Table {
  /**
   * 表名
   */
  String name();

  /**
   * 是否解析继承的父类字段
   */
  boolean useSuperclassFields() default false;

}
