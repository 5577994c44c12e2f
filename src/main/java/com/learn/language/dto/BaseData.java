package com.learn.language.dto;

/**
 * The common type of the data rows whose fields AppUtils reads by name.
 */
public class BaseData {
}
