/*
 * Answers a demo session from fixed sample data instead of a NAS. Repositories wrap each NAS read
 * in demoOr, which returns the matching sample, and each changing action in notInDemo, which
 * throws a DsmException while the session is a demo one. Both decide by reading
 * AuthRepository.session at the moment of the call.
 */
package com.jaldeza.kvsynology.data.repository

import com.jaldeza.kvsynology.data.remote.dsm.DsmException
import com.jaldeza.kvsynology.domain.model.AclRights
import com.jaldeza.kvsynology.domain.model.CountryTrafficSummary
import com.jaldeza.kvsynology.domain.model.DockerContainerDetails
import com.jaldeza.kvsynology.domain.model.DockerImage
import com.jaldeza.kvsynology.domain.model.DockerProject
import com.jaldeza.kvsynology.domain.model.DockerProjectService
import com.jaldeza.kvsynology.domain.model.DownloadTask
import com.jaldeza.kvsynology.domain.model.DsmProcess
import com.jaldeza.kvsynology.domain.model.FileAdditional
import com.jaldeza.kvsynology.domain.model.FileItem
import com.jaldeza.kvsynology.domain.model.FirewallConfig
import com.jaldeza.kvsynology.domain.model.FirewallRule
import com.jaldeza.kvsynology.domain.model.FolderUserAccess
import com.jaldeza.kvsynology.domain.model.NetworkConnectionItem
import com.jaldeza.kvsynology.domain.model.NetworkInterfaceInfo
import com.jaldeza.kvsynology.domain.model.NotificationItem
import com.jaldeza.kvsynology.domain.model.PackageItem
import com.jaldeza.kvsynology.domain.model.ReverseProxyBackend
import com.jaldeza.kvsynology.domain.model.ReverseProxyFrontend
import com.jaldeza.kvsynology.domain.model.ReverseProxyRule
import com.jaldeza.kvsynology.domain.model.ServiceItem
import com.jaldeza.kvsynology.domain.model.StorageVolume
import com.jaldeza.kvsynology.domain.model.SystemInfo
import com.jaldeza.kvsynology.domain.model.SystemUtilization
import com.jaldeza.kvsynology.domain.model.TrafficSummary
import com.jaldeza.kvsynology.domain.repository.AuthRepository

/** The one sample set a demo session is answered from, in place of a NAS: a few items of each model. */
object DemoData {
    /**
     * The message notInDemo throws with, so the UI shows this text rather than a DSM code's text.
     */
    const val UNAVAILABLE = "Không khả dụng trong chế độ demo"

    /**
     * Fixed values, so every demo read returns the same objects.
     */
    val systemInfo = SystemInfo("DS224+ (Demo)", "DEMO0000224", "DSM 7.2.2-72806", "312:45:10", 41, 2048)
    val utilization = SystemUtilization(cpuPercent = 18.0, memoryPercent = 42.0)
    val processes = listOf(
        DsmProcess(1021, "synoscgi", 6.5, 2.1, "S", "root"),
        DsmProcess(2210, "dockerd", 4.2, 5.8, "S", "root"),
        DsmProcess(3302, "smbd", 1.1, 0.9, "S", "admin"),
    )
    /**
     * On volume_1 the second Size value is half the first, which matches the 50% in the second
     * notification.
     */
    val volumes = listOf(
        StorageVolume("volume_1", "/volume1", "btrfs", "normal", StorageVolume.Size(3_840_000_000_000, 1_920_000_000_000)),
        StorageVolume("volume_2", "/volume2", "ext4", "normal", StorageVolume.Size(960_000_000_000, 120_000_000_000)),
    )
    /**
     * One stopped container among running ones, so both states appear.
     */
    val containers = listOf(
        DockerContainerDetails("c1", "jellyfin", "jellyfin/jellyfin:latest", "running"),
        DockerContainerDetails("c2", "home-assistant", "homeassistant/home-assistant:stable", "running"),
        DockerContainerDetails("c3", "pihole", "pihole/pihole:latest", "stopped"),
    )
    val containerLogs = listOf("[demo] container started", "[demo] listening on port 8096")
    val projects = listOf(
        DockerProject(
            "media", "media", "/volume1/docker/media", "RUNNING",
            "services:\n  jellyfin:\n    image: jellyfin/jellyfin:latest\n",
            listOf(DockerProjectService("jellyfin", "running")),
        ),
    )
    /**
     * Only the first image is marked in use.
     */
    val images = listOf(
        DockerImage("sha256:1", "jellyfin/jellyfin", listOf("latest"), 712_000_000, inUse = true),
        DockerImage("sha256:2", "pihole/pihole", listOf("latest"), 98_000_000),
    )
    /**
     * The first task's first transfer value is 40% of its size, so it shows as partly done; the
     * finished task's value equals its size.
     */
    val downloadTasks = listOf(
        DownloadTask(
            "dbid_1", "ubuntu-24.04-desktop-amd64.iso", "bt", 6_000_000_000, "downloading",
            DownloadTask.Additional(transfer = DownloadTask.Transfer(2_400_000_000, 5_200_000)),
        ),
        DownloadTask("dbid_2", "debian-12.iso", "http", 650_000_000, "finished", DownloadTask.Additional(transfer = DownloadTask.Transfer(650_000_000))),
    )
    /**
     * Only the first package is flagged as container-related.
     */
    val packages = listOf(
        PackageItem("ContainerManager", "Container Manager", "24.0.2", "running", "Docker containers and Compose projects", isContainerRelated = true),
        PackageItem("HyperBackup", "Hyper Backup", "4.1.0", "running", "Backups to local and remote targets"),
        PackageItem("DownloadStation", "Download Station", "4.0.0", "stopped", "BT, HTTP and FTP downloads"),
    )
    /**
     * Every file sits under one of sharedFolders, so browsing either folder finds entries.
     */
    val files = listOf(
        FileItem("home", "/home", isdir = true),
        FileItem("photo", "/photo", isdir = true),
        FileItem("notes.txt", "/home/notes.txt", additional = FileAdditional(48)),
        FileItem("report.pdf", "/home/report.pdf", additional = FileAdditional(182_000)),
        FileItem("holiday.jpg", "/photo/holiday.jpg", additional = FileAdditional(2_400_000)),
    )
    /**
     * One UTF-8 text held as bytes, the raw form that DSMClient.download returns.
     */
    val fileText = "Ghi chú demo: dữ liệu mẫu, không có NAS.\n".encodeToByteArray()
    val sharedFolders = listOf("/home", "/photo")
    /**
     * Covers a group and users, with full, read-write and read-only levels and one inherited
     * entry.
     */
    val permissions = listOf(
        FolderUserAccess("administrators", isGroup = true, level = "full", rights = AclRights(write = true, delete = true, changePermissions = true)),
        FolderUserAccess("demo", isGroup = false, level = "rw", rights = AclRights(write = true, delete = true)),
        FolderUserAccess("guest", isGroup = false, level = "ro", inheritance = "inherited"),
    )
    /**
     * One rule enabled and one disabled deny rule, so both states appear.
     */
    val firewall = FirewallConfig(
        enabled = true,
        rules = listOf(
            FirewallRule("DSM", ports = "5000,5001", protocol = "tcp"),
            FirewallRule("Block guests", sourceIp = "203.0.113.0/24", policy = "deny", enabled = false),
        ),
    )
    /**
     * Two services on and two off.
     */
    val services = listOf(
        ServiceItem("smb", "file", 445, true),
        ServiceItem("nfs", "file", 2049, false),
        ServiceItem("ftp", "file", 21, false),
        ServiceItem("ssh", "terminal", 22, true),
    )
    val reverseProxyRules = listOf(
        ReverseProxyRule("demo-1", "Jellyfin", ReverseProxyFrontend(1, "media.demo.lan", 443, enableHttp2 = true), ReverseProxyBackend(0, "localhost", 8096)),
    )
    /**
     * Private, so it is reachable only through traffic below.
     */
    private val connections = listOf(
        NetworkConnectionItem(4101, "admin", "192.168.1.20", "DSM", "TCP", "inbound", 5000, ""),
        NetworkConnectionItem(4102, "demo", "203.0.113.7", "SMB", "TCP", "inbound", 445, "VN"),
        NetworkConnectionItem(4103, "admin", "198.51.100.4", "SSH", "TCP", "inbound", 22, "SG"),
    )
    /**
     * These counts follow from connections and must change with it: three inbound, one local (the
     * entry with an empty country), and one each for VN and SG in topCountries.
     */
    val traffic = TrafficSummary(
        totalConnections = 3, localConnections = 1, inboundConnections = 3,
        currentInboundSpeed = 1_250_000, currentOutboundSpeed = 320_000,
        connections = connections,
        topCountries = listOf(CountryTrafficSummary("VN", 1), CountryTrafficSummary("SG", 1)),
        interfaces = listOf(NetworkInterfaceInfo("eth0", "192.168.1.10", 1000, "up")),
    )
    /**
     * One info item and one warning item.
     */
    val notifications = listOf(
        NotificationItem(1, "Chế độ demo", "Dữ liệu trên các màn hình là dữ liệu mẫu.", "info", 1_781_000_000),
        NotificationItem(2, "Dung lượng Volume 1", "Volume 1 đã dùng 50% dung lượng.", "warning", 1_780_990_000),
    )
}

/**
 * Read from the current session value on each call; no session counts as not demo, so the NAS is
 * asked.
 */
private val AuthRepository.inDemo: Boolean get() = session.value?.isDemo == true

/** In a demo session [sample] stands for the NAS's answer; otherwise the NAS is asked. */
internal suspend fun <T> AuthRepository.demoOr(sample: T, nas: suspend () -> T): T = if (inDemo) sample else nas()

/** An action that would change a NAS: in a demo session it fails as DSM refuses one without permission. */
internal suspend fun <T> AuthRepository.notInDemo(nas: suspend () -> T): T =
    if (inDemo) throw DsmException(105, DemoData.UNAVAILABLE) else nas()
