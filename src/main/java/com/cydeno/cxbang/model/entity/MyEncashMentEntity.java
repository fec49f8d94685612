/*
 * Empty class with no fields, methods or behaviour of its own.
 */
package com.cydeno.cxbang.model.entity;

public class MyEncashMentEntity {
}
