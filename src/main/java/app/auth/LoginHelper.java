package app.auth;

/** Handed to each DownloadTask by ReportHelper; nothing in the code calls a member of it. */
public final class LoginHelper {
}
