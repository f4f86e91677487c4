/*
 * Declares every user-facing text the screens read, one read-only String per label, title or
 * message. Screens reach an implementation through LocalAppStrings, whose default is ViStrings, so
 * providing a different object there changes all of these texts at once. Each member is abstract,
 * so adding one here stops every concrete implementation from compiling until it supplies that
 * text.
 */
package com.jaldeza.kvsynology.presentation.i18n

/**
 * Members take no arguments, so any wording that must include live data has to be built by the
 * caller around these fixed strings.
 */
interface AppStrings {
    // General
    val dashboard: String
    /**
     * Member order and the group comments mean nothing to the compiler; an implementation may
     * override these in any order.
     */
    val cancel: String
    val save: String
    val delete: String
    val edit: String
    val close: String
    val refresh: String
    val search: String
    val logout: String
    val logoutConfirmTitle: String
    /**
     * The confirmation is split into a title member and a message member, so an implementation can
     * word the heading and the body separately.
     */
    val logoutConfirmMsg: String
    val settings: String
    val add: String
    
    // Files
    val files: String
    val selectTorrentFile: String
    val completedFileTitle: String
    val viewCompletedFile: String
    val packages: String
    val copyPath: String
    val inspectingFolder: String
    val download: String
    
    // System services and terminals
    val terminal: String
    /**
     * copied is a single fixed word; it does not carry what was copied, so any detail must be
     * added by the caller.
     */
    val runningContainers: String
    val permissions: String
    val aclPermissions: String
    val copied: String
    
    // Common
    val languageSetting: String
    val themeSetting: String
    val themeLight: String
    val themeDark: String
    val themeSystem: String
    
    // Network Monitor
    val networkTrafficGeoIp: String
    val listeningPortsTab: String
    val blockIp: String
    val protocol: String
    val port: String
    val connectionDetails: String
    val sortBy: String
    val all: String
    val addRule: String
    val editRule: String
    val saveRule: String
    val allow: String
    val deny: String
    val kickSession: String
    val traffic: String
    val firewallAndSecurity: String
    val reverseProxy: String
    val selectFromRunningService: String
    val ruleName: String
    val sourceIp: String

    /**
     * systemSettings has no heading of its own and sits after the Network Monitor block.
     */
    val systemSettings: String
    
    // i18n
    val appTitle: String
    val demoMode: String
    val disconnected: String
    val cpuUsage: String
    val ramUsage: String
    val temperature: String
    val uptime: String
    val systemStatus: String
    val storage: String
    val storageUsage: String
    val networkInterfaces: String
    val quickActions: String
    val mcp: String
    val activeConnections: String
    val downloadStation: String
    val notifications: String
    val connected: String
    val healthy: String
    val highCpu: String
    val highRam: String
    val services: String
    val resourceMonitor: String
    val sshService: String
    val firewall: String
    val docker: String
    val addDownloadTask: String
    val startDownload: String
    val enterUrlOrMagnet: String
    val downloading: String
    val paused: String
    val finished: String
    val running: String
    val stopped: String
    val activeDownloads: String
    /**
     * Each ssh member is a separate text, so an implementation must supply every one even where
     * two would read alike.
     */
    val sshChecking: String
    val smbService: String
    val nfsService: String
    val afpService: String
    val ftpService: String
    val sshConnectBtn: String
    val sshPasswordLabel: String
    val sshPortLabel: String
    val sshDialogTitle: String
    val sshEnableHint: String
    val sshDemo: String
    val sshConnected: String
    val sshUnavailable: String
    val sshAuthRequired: String
    val dsmTerminal: String
    val typeCommand: String
    val sendCommand: String
    val killProcess: String
    val killConfirmTitle: String
    /**
     * Like the logout pair, this title and message split one confirmation into heading and body
     * text.
     */
    val killConfirmMsg: String
    val processExplorer: String
    val searchProcessPlaceholder: String
    val systemProcs: String
    val owner: String
    val action: String
    val processDetails: String
    val fileType: String
    val fileSize: String
    val status: String
    val storageLocation: String
    val userOrGroup: String
    val permissionLevel: String
    val readAndWrite: String
    val readOnly: String
    val fullControl: String
    val firewallStatus: String
    val firewallRules: String
    val activeServices: String
    val firewallActive: String
    val firewallInactive: String
    val activeConnectionsList: String
    val inboundBandwidth: String
    val outboundBandwidth: String
    val sensors: String
    
    // Stats & Topology
    val snmp: String
    val snmpMonitor: String
    val addSnmpDevice: String
    val snmpServiceConfig: String
    val snmpVersion: String
    val communityName: String
    val trafficByCountry: String
    val aiCopilotConfig: String

    // Additional UI localization coverage
    val experienceMode: String
    /**
     * Each experience level has a name member and a matching Desc member, so adding a level here
     * needs both.
     */
    val expBeginner: String
    val expBeginnerDesc: String
    val expAdvanced: String
    val expAdvancedDesc: String
    val fileAndNetworkServices: String
    val fileSharingTab: String

    // Permissions and ACL
    val accessList: String
    val adminGroup: String
    val addPermission: String
    val editPermission: String

    /**
     * These AI members follow the Permissions and ACL block without a heading of their own.
     */
    val aiChatBubbleToggle: String
    val aiChatBubbleDesc: String
    val aiLocalMode: String
    val aiLocalModeDesc: String
    val aiLocalReady: String
    val aiProvider: String
    val aiApiKey: String
    val aiCustomBaseUrl: String
    val aiModel: String
    val testingConnection: String
    val testAiConnection: String
    val testSuccess: String
    /**
     * testSuccess and testFailed are fixed texts; no member carries the reason for a failure, so
     * any such detail has to come from the caller.
     */
    val testFailed: String

}
