package unnamed

/**
 * The answer of SharedAPI.getUserCoins; nothing in the app reads its content yet.
 */
class UserCoinsResponse
