"""Unpacks each AAR in target/aars: its classes (classes.jar, libs/*.jar) into target/classes, so that
this module's jar holds them all; its res/, assets/ and manifest into target/aar/<name>/ for aapt.
An AAR still built on the old support library is jetified first (Jetify.java), as Android's build does."""
import glob, io, os, re, subprocess, sys, zipfile


def jetified(path):
    """The AAR itself, or its AndroidX form when its classes use the old support library."""
    with zipfile.ZipFile(path) as aar:
        jar = zipfile.ZipFile(io.BytesIO(aar.read("classes.jar"))) if "classes.jar" in aar.namelist() else None
        old = jar is not None and any(b"android/support/v7/" in jar.read(m) for m in jar.namelist() if m.endswith(".class"))
    if not old:
        return path
    out = os.path.join(target, "jetified", os.path.basename(path))
    os.makedirs(os.path.dirname(out), exist_ok=True)
    classpath = os.pathsep.join(glob.glob(os.path.join(target, "jetifier", "*.jar")))
    here = os.path.dirname(os.path.abspath(__file__))
    subprocess.run(["java", "-cp", classpath, os.path.join(here, "Jetify.java"), path, out], check=True)
    return out


def for_aapt(xml):
    """Debian's aapt is older than these libraries: it reads <id> only as <item type="id">, and
    refuses an attribute named twice in one declare-styleable or a format given to a framework one, and an @id that a layout defines
    further down."""
    xml = re.sub(r"<id name=", '<item type="id" name=', xml)

    def dedupe(match):
        seen, out = set(), []
        for line in match.group(0).split("\n"):
            name = re.search(r'<attr [^>]*name="([^"]+)"[^>]*/>', line)
            if name and name.group(1) in seen:
                continue
            if name:
                seen.add(name.group(1))
            out.append(line)
        return "\n".join(out)

    xml = xml.replace('"@id/', '"@+id/')
    xml = re.sub(r'<attr format="[^"]*" name="android:', '<attr name="android:', xml)
    return re.sub(r"<declare-styleable.*?</declare-styleable>", dedupe, xml, flags=re.S)


target = sys.argv[1]
classes = os.path.join(target, "classes")
for name in sorted(os.listdir(os.path.join(target, "aars"))):
    if not name.endswith(".aar"):
        continue
    out = os.path.join(target, "aar", name[:-4])
    with zipfile.ZipFile(jetified(os.path.join(target, "aars", name))) as aar:
        for entry in aar.namelist():
            if entry.startswith(("res/values", "res/layout")) and entry.endswith(".xml"):
                path = os.path.join(out, entry)
                os.makedirs(os.path.dirname(path), exist_ok=True)
                with open(path, "w", encoding="utf-8") as f:
                    f.write(for_aapt(aar.read(entry).decode("utf-8")))
            elif entry.startswith(("res/", "assets/")) or entry == "AndroidManifest.xml":
                aar.extract(entry, out)
            elif entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                with zipfile.ZipFile(io.BytesIO(aar.read(entry))) as jar:
                    for member in jar.namelist():
                        if member.endswith(".class") or (not member.endswith("/") and not member.startswith("META-INF/")):
                            jar.extract(member, classes)
                        elif member.startswith("META-INF/") and member.endswith((".kotlin_module", ".version")):
                            jar.extract(member, classes)
