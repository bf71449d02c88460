// Stand-in for Appodeal's consent record (not served): the app only passes it along.
package com.appodeal.consent

class Consent
