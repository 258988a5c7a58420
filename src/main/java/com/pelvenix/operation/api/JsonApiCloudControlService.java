package com.pelvenix.operation.api;

public interface JsonApiCloudControlService {
}
