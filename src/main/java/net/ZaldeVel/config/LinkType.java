package net.ZaldeVel.config;

/**
 * Type values are matched case-insensitively in JointConfig; unknown text maps to NONE.
 */
public enum LinkType
{
	NONE, // None
	MASTER, // Master
	SLAVE, // Slave
	ROD; // Pushrod
}
