package app.services;

/**
 * Stands for datatransport's Uploader. Plain stand-in: TransportRuntime only keeps one and calls
 * nothing on it, so it has no member.
 */
public final class Config {
}
