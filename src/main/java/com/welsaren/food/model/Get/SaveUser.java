package com.welsaren.food.model.Get;

/**
 * Gson model for the user/save answer. Only its status code is read, so it has no fields.
 */
public class SaveUser {
}
