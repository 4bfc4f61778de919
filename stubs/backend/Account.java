// Stand-in backend for the app's hosts (the real servers cannot be had here):
// one user account as the stand-in keeps it in memory.
package backend;

import java.math.BigDecimal;
import java.time.Instant;

final class Account {
    final String id;
    final String ownCode;
    /** The referrer's OwnCode, or "" when the account was made without a known code. */
    final String referredBy;
    final String deviceId;
    String deviceModel = "", deviceManufacturer = "", deviceBrand = "", deviceSerial = "";

    String email, password, name, status;
    String kyc = "Pending";
    String phone = "";
    BigDecimal balance = BigDecimal.ZERO;

    /** Mining session; both null when the account never mined. */
    Instant miningStart, miningEnd;
    String miningAd = "", miningAdType = "";
    int miningAdViews;
    String lastMiningAdType = "";

    /** Last bonus claims, null when never claimed. */
    Instant lastHourlyBonus, lastSpin, lastScratch;

    /** Password-reset OTP: the code, when it was issued, and whether it was verified. */
    String otp;
    Instant otpIssued;
    boolean otpVerified;

    Account(String id, String ownCode, String referredBy, String deviceId) {
        this.id = id;
        this.ownCode = ownCode;
        this.referredBy = referredBy;
        this.deviceId = deviceId;
    }

    boolean blocked() {
        return "Blocked".equalsIgnoreCase(status);
    }

    boolean mining(Instant now) {
        return miningEnd != null && now.isBefore(miningEnd);
    }

    void clearOtp() {
        otp = null;
        otpIssued = null;
        otpVerified = false;
    }
}
