package unnamed

/**
 * Body of RewardApi's sendErrorMessage. Nothing in the app sends it yet, so it carries no field.
 */
class ErrorMessageRequest
