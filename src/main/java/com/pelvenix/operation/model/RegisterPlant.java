package com.pelvenix.operation.model;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Plant data for the add and edit plant requests, sent as form fields.
 */
public class RegisterPlant {
    private final Map<String, Object> fields = new LinkedHashMap<>();

    /** The fields set so far; callers add passKey and token before sending. */
    public Map<String, Object> getRequestMap() {
        return new LinkedHashMap<>(fields);
    }
}
