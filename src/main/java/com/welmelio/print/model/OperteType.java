/*
 * Two operation kinds: one for printing, one for label printing.
 */
package com.welmelio.print.model;

/**
 * SDK操作类型：图片打印或标签打印
 */
public enum OperteType {
    OPETATE_PRINT, OPETATE_PRINT_LABEL
}
