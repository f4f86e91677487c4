#!/usr/bin/env python3
"""Copies the app's sources into the folder that the compilers read, leaving out the staged ones.

usage: stage_sources.py SRC_DIR OUT_DIR "GLOB GLOB ..."

The globs (whitespace- or comma-separated, each matching the end of a path below SRC_DIR) come from app/pom.xml's
staging.excludes: sources not joined yet. Files are copied only when changed, so the incremental
compilers see unchanged time stamps.
"""
import fnmatch, os, shutil, sys

src, out = (os.path.abspath(x) for x in sys.argv[1:3])
globs = (sys.argv[3] if len(sys.argv) > 3 else '').replace(',', ' ').split()
keep = set()
for root, _, files in os.walk(src):
    for f in files:
        rel = os.path.relpath(os.path.join(root, f), src)
        if any(fnmatch.fnmatch(rel, '*/' + g) for g in globs):
            continue
        keep.add(rel)
        dst = os.path.join(out, rel)
        s = os.path.join(root, f)
        if not os.path.exists(dst) or open(dst, 'rb').read() != open(s, 'rb').read():
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            shutil.copy2(s, dst)
for root, _, files in os.walk(out):
    for f in files:
        rel = os.path.relpath(os.path.join(root, f), out)
        if rel not in keep:
            os.remove(os.path.join(root, f))
print(f'staged {len(keep)} sources, {len(globs)} staging globs')
